/*
 * Dismisses the host fragment when the outcome is Dismissed, and ignores any other outcome,
 * including null.
 */
package app.ui.addchild

import app.addchild.viewmodel.AddChildUiState

class StateChangeHandler(
    private val host: AddChildDialogFragment
) : (AddChildUiState.Outcome?) -> Unit {
    override fun invoke(it: AddChildUiState.Outcome?) {
        when (it) {
            AddChildUiState.Outcome.Dismissed ->
                host.dismiss()
            else -> Unit
        }
    }
}
