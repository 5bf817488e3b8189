/*
 * Sends BackTouched to the fragment's view model actor channel, suspending until the channel
 * accepts it.
 */
package app.ui.onboarding

import app.onboarding.getstarted.GetStartedAction
import app.onboarding.getstarted.GetStartedViewModel

class GetStartedViewCoroutine(private val fragment: GetStartedFragmentImpl) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.actorChannel.send(GetStartedAction.BackTouched)
    }
}
