/*
 * Holds the login form fields plus save-button and loading flags; EMPTY clears all three fields
 * and sets both flags false.
 */
package app.addchild.viewmodel

data class LoginState(
    val domain: String,
    val username: String,
    val password: String,
    val enableSaveButton: Boolean,
    val isLoading: Boolean
) {
    companion object {
        val EMPTY = LoginState("", "", "", false, false)
    }
}
