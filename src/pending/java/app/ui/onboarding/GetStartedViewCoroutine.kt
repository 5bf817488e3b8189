package app.ui.onboarding

import app.onboarding.getstarted.GetStartedAction
import app.onboarding.getstarted.GetStartedViewModel

class GetStartedViewCoroutine(private val fragment: GetStartedFragmentImpl) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException if the fragment holds another view model type.
        val viewModel = fragment.getViewModel() as GetStartedViewModel
        viewModel.actionChannel.send(GetStartedAction.BackTouched)
    }
}
