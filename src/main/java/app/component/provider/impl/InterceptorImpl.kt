/*
 * Passes each OkHttp request down the chain unchanged and returns the downstream response as is.
 */
package app.component.provider.impl

import app.component.provider.Interceptor
import okhttp3.Response

class InterceptorImpl: Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        val request = chain.request()
        // Forwards the request to chain.proceed() unchanged.
        return chain.proceed(request)

    }
}
