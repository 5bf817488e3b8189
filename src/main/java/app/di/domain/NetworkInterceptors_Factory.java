/*
 * Dagger factory for NetworkInterceptors. Its get() collects six interceptors from its providers
 * and passes them, in field order, to a new NetworkInterceptors. Five providers yield concrete
 * interceptor classes from this package, and the first yields an
 * app.component.provider.Interceptor.
 */
package app.di.domain;

/**
 * A factory that creates instances of {@link NetworkInterceptors}.
 */
public final class NetworkInterceptors_Factory implements dagger.internal.Factory {

  public final javax.inject.Provider<app.component.provider.Interceptor> tokenProvider;
  public final javax.inject.Provider<SentryBreadcrumbInterceptor> userProvider;
  public final javax.inject.Provider<ServerEnvironmentInterceptor> settingsProvider;
  public final javax.inject.Provider<BaseUrlInterceptor> cacheProvider;
  public final javax.inject.Provider<AuthorizationInterceptor> helperProvider;
  public final javax.inject.Provider<JsonContentTypeInterceptor> storeProvider;

  public NetworkInterceptors_Factory(javax.inject.Provider<app.component.provider.Interceptor> tokenProvider,
      javax.inject.Provider<SentryBreadcrumbInterceptor> userProvider,
      javax.inject.Provider<ServerEnvironmentInterceptor> settingsProvider,
      javax.inject.Provider<BaseUrlInterceptor> cacheProvider, javax.inject.Provider<AuthorizationInterceptor> helperProvider,
      javax.inject.Provider<JsonContentTypeInterceptor> storeProvider) {
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.helperProvider = helperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
public Object get() {
    // The argument order fixes which interceptor lands in each constructor parameter: the
    // app.component.provider.Interceptor comes first, then SentryBreadcrumbInterceptor,
    // ServerEnvironmentInterceptor, BaseUrlInterceptor, AuthorizationInterceptor and
    // JsonContentTypeInterceptor.
    return new NetworkInterceptors(
        tokenProvider.get(),
        userProvider.get(),
        settingsProvider.get(),
        cacheProvider.get(),
        helperProvider.get(),
        storeProvider.get());
  }
}
