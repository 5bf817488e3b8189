/*
 * Normalises any Content-Type starting with application/json, such as one with a charset
 * parameter, to bare application/json; other or missing Content-Type headers pass through
 * unchanged.
 */
package app.di.domain

import okhttp3.Interceptor
import okhttp3.Response

class JsonContentTypeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val finalRequest = if (chain.request().header("Content-Type")?.startsWith("application/json") == true) {
            chain.request().newBuilder()
                .removeHeader("Content-Type")
                .addHeader("Content-Type", "application/json")
                .build()
        } else {
            chain.request()
        }

        return chain.proceed(finalRequest)
    }
}
