/*
 * Publishes a combined state by assigning it to the holder's state value.
 */
package app.rules.viewmodel

class WeblockStateUpdater(
    private val holder: WeblockViewModelActor
) {
    operator fun invoke(state: WeblockState) {
        holder
            .state
            .value = state
    }
}
