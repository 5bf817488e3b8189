package app.ui.child.rules

import androidx.fragment.app.Fragment
import app.rules.viewmodel.RuleDetailsEvent

/**
 * A coroutine block that sends [RuleDetailsEvent.Cancelled] to the action channel of the
 * view model provided by the parent fragment.
 *
 * @property wizardFragment The fragment whose parent provides the view model.
 */
internal class LoadingCoroutine(
    private val wizardFragment: Fragment
) {

    /**
     * Sends the event to the parent's view model.
     *
     * @throws Throwable if the parent is no [DeviceRuleWizardViewModelProvider] or the channel send fails.
     */
    suspend operator fun invoke() {
        // requireParentFragment throws when there is no parent fragment, and the cast throws when
        // the parent does not implement DeviceRuleWizardViewModelProvider.
        val parent = wizardFragment.requireParentFragment() as DeviceRuleWizardViewModelProvider
        parent.getViewModel().actionChannel.send(RuleDetailsEvent.Cancelled)
    }
}
