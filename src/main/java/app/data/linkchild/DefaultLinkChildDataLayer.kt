/*
 * Links a child device either by registering an auth link or by logging in with credentials. On
 * success it stores the returned token with its base URL in preferences and reports an analytics
 * event. Both paths first check the base URL with OkHttp, then call LinkChildApi and turn its
 * Result into Result<Unit>. The new TokenDiskJson is appended through a compare-and-set loop, so a
 * concurrent change to the stored tokens is not overwritten. On a failed response the throwable is
 * passed on, and no token is stored and no event is sent.
 */
package app.data.linkchild

import app.data.model.Result
import app.sync.analytics.AnalyticsEvent
import app.sync.analytics.AnalyticsReporter
import app.data.disk.DefaultDiskDataLayer
import app.data.disk.DiskDataLayer
import app.util.onSuccess
import app.data.prefs.actor.PreferenceStore
import app.util.toFailure
import app.recipe.AuthLink
import app.recipe.LoginResponse
import app.recipe.RegistrationInfo
import app.transform.NetworkTransformer
import com.fenralio.parent.data.linkchild.InvalidDomainException
import com.fenralio.parent.model.disk.TokenDiskJson
import com.fenralio.parent.model.network.PostLoginJson
import com.fenralio.parent.model.network.PostRegisterChildJson
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal class DefaultLinkChildDataLayer(
    private val diskDataLayer: DiskDataLayer,
    private val networkTransformer: NetworkTransformer,
    private val linkChildApi: LinkChildApi,
    private val jamfParentPreferences: PreferenceStore,
    private val analytics: AnalyticsReporter,
) : LinkChildDataLayer {
    override suspend fun registerChild(authLink: AuthLink): Result<Unit> {
        // The cast requires diskDataLayer to be a DefaultDiskDataLayer; any other DiskDataLayer
        // implementation throws ClassCastException here.
        val parentId = (diskDataLayer as DefaultDiskDataLayer).getOrCreateParentId()
        val rawUrl = when (authLink) {
            is AuthLink.JamfSchoolLink -> authLink.url
            is AuthLink.JamfProLink -> authLink.microServiceUrl
        }
        val baseUrl = rawUrl.removeSuffix("/") + "/"
        // A value that OkHttp cannot parse as an http or https URL fails with
        // InvalidDomainException before any network call is made.
        baseUrl.toHttpUrlOrNull() ?: return InvalidDomainException().toFailure()
        // Each link type calls its own endpoint. School links send their fields as query
        // parameters, and Pro links send a JSON body built from the Pro URL, the parent id and the
        // auth code.
        val response = when (authLink) {
            is AuthLink.JamfSchoolLink -> linkChildApi.registerChild(
                baseUrl,
                authLink.hash,
                authLink.companyId,
                authLink.userId,
                parentId
            )
            is AuthLink.JamfProLink -> linkChildApi.register(baseUrl, PostRegisterChildJson(authLink.jamfProUrl, parentId, authLink.authCode))
        }
        val result: Result<Unit> = when (response) {
            is Result.Failure -> Result.Failure(response.throwable)
            is Result.Success -> {
                val childRegistrationInfo = RegistrationInfo(response.value.token)
                addNewToken(
                    TokenDiskJson(
                        childRegistrationInfo.token,
                        baseUrl,
                        true,
                        emptyList(),
                        (authLink as? AuthLink.JamfSchoolLink)?.companyId,
                    )
                )
                Result.Success(Unit)
            }
        }
        // The event is reported only after the token has been stored, and the true flag matches
        // the registration path.
        result.onSuccess {
            analytics.report(AnalyticsEvent.ChildRegistered(true, baseUrl))
        }
        return result
    }

    private suspend fun addNewToken(tokenJson: TokenDiskJson) {
        // Retry until the stored tokens are replaced without a concurrent change in between
        while (true) {
            val currentTokens = jamfParentPreferences.tokens.get()
            // A duplicate needs both the token and the base URL to match, so the same token under
            // a different base URL is added as a new entry.
            val alreadyStored = currentTokens.tokens.any { it.token == tokenJson.token && it.baseUrl == tokenJson.baseUrl }
            // When the entry is already stored, takeIf yields null and listOfNotNull yields an
            // empty list, so the copy keeps the same tokens.
            val updatedTokens = currentTokens.copy(currentTokens.tokens + listOfNotNull(tokenJson.takeIf { !alreadyStored }))
            // The write succeeds only if the stored value still matches the snapshot read above.
            // Otherwise the loop reads again and rebuilds the list from the newer value.
            if (jamfParentPreferences.tokens.compareAndSet(currentTokens, updatedTokens)) {
                break
            }
        }
    }

    override suspend fun login(subdomain: String, email: String, password: String): Result<Unit> {
        val baseUrl = "https://$subdomain.service.example/api/"
        baseUrl.toHttpUrlOrNull() ?: return InvalidDomainException().toFailure()
        val response = linkChildApi.login(baseUrl, PostLoginJson(email, password))
        val result: Result<Unit> = when (response) {
            is Result.Failure -> Result.Failure(response.throwable)
            is Result.Success -> {
                // Unlike registration, login takes the companyId from the server response.
                val loginResponse = LoginResponse(response.value.token, response.value.companyId)
                addNewToken(
                    TokenDiskJson(
                        loginResponse.token,
                        baseUrl,
                        false,
                        emptyList(),
                        loginResponse.companyId,
                    )
                )
                Result.Success(Unit)
            }
        }
        result.onSuccess {
            analytics.report(AnalyticsEvent.ChildRegistered(false, baseUrl))
        }
        return result
    }
}
