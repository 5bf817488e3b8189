package app.addchild.viewmodel

import android.net.Uri
import app.data.model.Result
import app.recipe.AuthLink
import com.fenralio.parent.viewmodel.addchild.InvalidQRCodeException

/**
 * Parses the URI of a scanned QR code into an [AuthLink]: a link with a hash is tried first, then a
 * link with an auth code; a URI that holds neither, or no query at all, fails with [InvalidQRCodeException].
 */
class QrCodeUriParser {
    fun parse(rawValue: String): Result<AuthLink> {
        val uri = Uri.parse(rawValue)
        // An opaque URI (WIFI:, mailto:, a note with a colon) has no query: Android throws on getQueryParameter.
        if (uri.isOpaque) return Result.Failure(InvalidQRCodeException())
        val authLink: AuthLink? = run {
            // All four parameters must be present, else the auth code form is tried.
            val url = uri.getQueryParameter("url") ?: return@run null
            val hash = uri.getQueryParameter("hash") ?: return@run null
            val companyId = uri.getQueryParameter("companyId") ?: return@run null
            val userId = uri.getQueryParameter("userId") ?: return@run null
            AuthLink.JamfSchoolLink(url, hash, companyId, userId)
        } ?: run {
            val managementUrl = uri.getQueryParameter("jamfProUrl") ?: return@run null
            val serviceUrl = uri.getQueryParameter("serviceUrl") ?: return@run null
            val authCode = uri.getQueryParameter("authCode") ?: return@run null
            AuthLink.JamfProLink(managementUrl, serviceUrl, authCode)
        }
        return if (authLink != null) Result.Success(authLink) else Result.Failure(InvalidQRCodeException())
    }
}
