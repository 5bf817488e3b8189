/*
 * Publishes a computed motion selection state by overwriting the actor's state.
 */
package app.rules.viewmodel

class MotionSelectionStateSync(private val viewModel: MotionSelectionViewModelActor) {
    suspend operator fun invoke(value: MotionSelectionState2) {
        viewModel.state.value = value
    }
}
