/*
 * App-lock actions: idle, or a genre checkbox toggled by id.
 */
package app.viewmodel.child

sealed class ApplockAppAction {
    object Idle : ApplockAppAction()

    data class GenreCheckedChanged(
        val id: String,
        val isChecked: Boolean
    ) : ApplockAppAction()
}
