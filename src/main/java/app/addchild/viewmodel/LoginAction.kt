/*
 * Lists the login actions: a start signal, whole-value edits to domain, username and password,
 * sign-in click, dismissal and the wrapped sign-in result.
 */
package app.addchild.viewmodel

import app.data.model.Result

sealed class LoginAction {
    object Started: LoginAction()
    data class DomainUpdated(val domain: String): LoginAction()
    data class UsernameUpdated(val username: String): LoginAction()
    data class PasswordUpdated(val password: String): LoginAction()
    object SignInClicked: LoginAction()
    object Dismissed : LoginAction()
    data class SignInResultReceived(val result: Result<Unit>) : LoginAction()
}
