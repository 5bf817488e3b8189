/*
 * Moves requests built on the fixed default prefix onto the base URL named in the
 * JamfParent-Base-Url header, removing that header. It throws when the header and the URL
 * disagree.
 */
package app.di.domain

import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val baseUrlHeader = chain.request().header("JamfParent-Base-Url")
        val finalRequest = if (baseUrlHeader == null) {
            // Without the header, a URL still on the default prefix means no base was chosen, so
            // the call fails instead of going to the default host.
            if (chain.request().url.toString().startsWith("https://www.example.com/"))
                throw IllegalArgumentException("JamfParent-Base-Url header value not found, and url has not been overwritten!")

            //Use the default base url but pass it through
            chain.request()
        } else {
            if (!baseUrlHeader.endsWith("/")) throw IllegalArgumentException("Base url $baseUrlHeader did not end with '/'!")

            val oldUrl = chain.request().url.toString()
            if (!oldUrl.startsWith("https://www.example.com/"))
                throw IllegalArgumentException("JamfParent-Base-Url header value specified, but the url has already been overwritten!")

            // Example: base a/b/ with URL prefix plus v1/login gives a/b/v1/login; the slash check
            // keeps segments from merging.
            chain.request().newBuilder()
                .removeHeader("JamfParent-Base-Url")
                .url(baseUrlHeader + oldUrl.removePrefix("https://www.example.com/"))
                .build()
        }

        return chain.proceed(finalRequest)
    }
}
