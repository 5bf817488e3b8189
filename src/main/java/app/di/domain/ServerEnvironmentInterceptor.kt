package app.di.domain

import okhttp3.Interceptor

/**
 * Interceptor that sets the `X-Server-Api-Environment` header to `android`.
 */
class ServerEnvironmentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        // header() replaces any existing value of this name rather than adding another.
        val newRequest = chain.request().newBuilder()
            .header("X-Server-Api-Environment", "android")
            .build()

        return chain.proceed(newRequest)
    }
}
