/*
 * Holds a login token together with an optional company id.
 */
package app.recipe

data class LoginResponse(
    val token: String,
    val companyId: String?
)
