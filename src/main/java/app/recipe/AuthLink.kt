/*
 * Closed set of two link shapes, each holding only strings, so a when over AuthLink can be
 * exhaustive.
 */
package app.recipe

sealed class AuthLink {
    data class JamfSchoolLink(
        val url: String, val hash: String, val companyId: String, val userId: String
    ) : AuthLink()


    data class JamfProLink(
        val jamfProUrl: String, val microServiceUrl: String, val authCode: String
    ) : AuthLink()
}
