/*
 * Groups the interceptors the network layer needs into one value, so they can be injected together
 * rather than one by one.
 */
package app.di.domain

import app.component.provider.Interceptor

class NetworkInterceptors(
    val debuggerNetworkInterceptor: Interceptor,
    val sentryBreadcrumbInterceptor: SentryBreadcrumbInterceptor,
    val serverEnvironmentInterceptor: ServerEnvironmentInterceptor,
    val baseUrlInterceptor: BaseUrlInterceptor,
    val authorizationInterceptor: AuthorizationInterceptor,
    val contentTypeInterceptor: JsonContentTypeInterceptor
)
