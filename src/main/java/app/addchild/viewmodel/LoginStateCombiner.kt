/*
 * Builds a LoginState whose save button is enabled only when all three fields are non-empty; a
 * lone space counts.
 */
package app.addchild.viewmodel

internal suspend fun LoginStateCombiner(
        domain: String,
        username: String,
        password: String,
        isloading: Boolean
) = LoginState(
    domain,
    username,
    password,
    enableSaveButton = domain.isNotEmpty() &&
            username.isNotEmpty() &&
            password.isNotEmpty(),
    isLoading = isloading
)
