/*
 * Records each outgoing request as an INFO network breadcrumb in Sentry, built from the method
 * plus a host and path read from two custom headers, then removes the path header and continues
 * the chain.
 */
package app.di.domain

import io.sentry.core.Breadcrumb
import io.sentry.core.Sentry
import io.sentry.core.SentryLevel
import okhttp3.Interceptor

class SentryBreadcrumbInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val host = chain.request().header("JamfParent-Base-Url")
        val path = chain.request().header("JamfParent-Raw-Url")

        // If either header is missing, the message shows the text null in its place.
        val breadcrumb = Breadcrumb()
        breadcrumb.message = "${chain.request().method}: $host$path"
        breadcrumb.level = SentryLevel.INFO
        breadcrumb.category = "network"
        Sentry.addBreadcrumb(breadcrumb)

        // Drop the raw URL header before the request goes on
        val newRequest = chain.request().newBuilder()
            .removeHeader("JamfParent-Raw-Url")
            .build()

        return chain.proceed(newRequest)
    }
}
