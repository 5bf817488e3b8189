/*
 * Replaces the owner actor's state value with the given QrCodePromptState.
 */
package app.addchild.viewmodel

internal class UpdateStateCoroutine(
    private val owner: QrCodePromptViewModelActor
) {
    suspend operator fun invoke(value: QrCodePromptState) {
        owner.state.value = value
    }
}
