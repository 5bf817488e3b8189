package com.fenralio.parent.ui.child.rules

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.navigation.fragment.NavHostFragment
import app.ui.child.rules.DeviceRuleWizardViewModelProvider

// Nav host that takes its back dispatcher and view model from the parent fragment.
class DeviceRuleWizardNavHostFragment : NavHostFragment(), DeviceRuleWizardViewModelProvider, OnBackPressedDispatcherOwner {
    /**
     * Throws if there is no parent fragment, or if the parent is not an
     * OnBackPressedDispatcherOwner.
     */
    override fun getOnBackPressedDispatcher(): OnBackPressedDispatcher =
        (requireParentFragment() as OnBackPressedDispatcherOwner).onBackPressedDispatcher
    /**
     * Reads through to the parent on every access, so this host never holds its own view model.
     */
    override val rulesViewModel
        get() = (requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel
}
