/*
 * Suspending job that marks location history as loading by sending LocationHistoryLoading through
 * the fragment's view model actions, after casting the view model to ChildActorViewModel.
 */
package app.ui.applock

import app.viewmodel.child.ChildActorViewModel
import app.viewmodel.child.LocationHistoryAction
import kotlinx.coroutines.CoroutineScope

internal class LocationHistoryJob(private val fragment: LocationHistoryFragmentImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val actions = (fragment.viewModel as ChildActorViewModel).actions
        actions.send(LocationHistoryAction.LocationHistoryLoading)
    }
}
