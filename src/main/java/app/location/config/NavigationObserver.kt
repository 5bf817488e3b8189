/*
 * Turns wizard navigation states into nav controller calls. Back navigates up, and search goes to
 * the search destination with an empty bundle.
 */
package app.location.config

import android.os.Bundle
import app.location.wizard.actor.LocationWizardState
import com.fenralio.parent.R

/**
 * Handles wizard navigation events
 */
class NavigationObserver(private val fragment: LocationWizardFragmentImpl) {

    operator fun invoke(state: LocationWizardState.NavigationStack) {
        when (state) {
            is LocationWizardState.NavigationStack.NavigateBack -> fragment.navHostFragment.value.navigateUp()
            is LocationWizardState.NavigationStack.ToLocationSearch -> fragment.navHostFragment.value.navigate(
                R.id.action_to_locationSearch,
                Bundle(),
                null,
            )
        }
        // The relayout runs after both cases and needs a non-null fragment binding.
        fragment.binding!!.root.requestLayout()
    }
}
