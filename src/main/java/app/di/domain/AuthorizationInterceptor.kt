/*
 * Adds HTTP Basic credentials to each outgoing request unless it carries the
 * JamfParent-No-Authorization marker, which is stripped so it never reaches the server.
 */
package app.di.domain

import java.nio.charset.StandardCharsets
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val finalRequest = if (chain.request().header("JamfParent-No-Authorization") != null) {
            chain.request().newBuilder()
                .removeHeader("JamfParent-No-Authorization")
                .build()
        } else {
            // Any Authorization header already on the request is removed first, so only these
            // ISO-8859-1 encoded credentials are sent.
            val credentials = Credentials.basic("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER", StandardCharsets.ISO_8859_1)
            chain.request().newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", credentials)
                .build()
        }

        return chain.proceed(finalRequest)
    }
}
