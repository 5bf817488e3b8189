/*
 * Turns each Unit from the upstream flow, such as a view click, into one ScreenAction fixed by the
 * button row it was built with. Collecting it collects upstream directly, so nothing runs until a
 * collector subscribes.
 */
package app.ui.applock

import app.viewmodel.child.ScreenAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionStateFlow(
    private val upstream: Flow<Unit>,
    private val action: ListRow.ActionButtonRow
) : Flow<ScreenAction> {
    override suspend fun collect(collector: FlowCollector<ScreenAction>) {
        upstream.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                collector.emit(
                    when (action) {
                        // The three object rows are matched by equality, and DisableApplockButton
                        // is matched by type because it is a class.
                        ListRow.ActionButtonRow.EnableAppLockButton -> ScreenAction.Cleared
                        ListRow.ActionButtonRow.RestrictFunctionalityButton -> ScreenAction.Dismissed
                        ListRow.ActionButtonRow.ChangeAllowedAppsButton -> ScreenAction.Idle
                        is ListRow.ActionButtonRow.DisableApplockButton -> ScreenAction.Ready
                    }
                )
            }
        })
    }
}
