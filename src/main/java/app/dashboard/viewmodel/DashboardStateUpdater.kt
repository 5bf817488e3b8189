/*
 * Replaces the actor's current dashboard state with the given value.
 */
package app.dashboard.viewmodel

internal class DashboardStateUpdater(private val viewModel: DashboardViewModelActor) {
    suspend operator fun invoke(value: DashboardState) {
        viewModel.state.value = value
    }
}
