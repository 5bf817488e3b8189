/*
 * Pushes each given state into the actor's state holder, replacing the previous value.
 */
package app.settings.state

class SettingsStateWriter(
    private val viewModel: SettingsViewModelActor
) {
    operator fun invoke(state: SettingsState) {
        viewModel.state.value = state
    }
}
