package com.fenralio.parent.ui.location.wizard

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.navigation.fragment.NavHostFragment
import app.location.config.WizardStateHolder

/** The wizard's nav host: its steps take back presses and the wizard view model from the wizard. */
class LocationWizardNavHostFragment : NavHostFragment(), WizardStateHolder, OnBackPressedDispatcherOwner {
    override fun getOnBackPressedDispatcher(): OnBackPressedDispatcher =
        (requireParentFragment() as OnBackPressedDispatcherOwner).onBackPressedDispatcher

    override fun getViewModel() = (requireParentFragment() as WizardStateHolder).getViewModel()
}
