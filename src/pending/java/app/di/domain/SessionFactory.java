package app.di.domain;

/**
 * A factory that creates instances of {@link NetworkInterceptors}.
 */
public final class SessionFactory implements e1.b.b {

  public final g1.a.a<f.f.a.f.b> tokenProvider;
  public final g1.a.a<SentryBreadcrumbInterceptor> userProvider;
  public final g1.a.a<ServerEnvironmentInterceptor> settingsProvider;
  public final g1.a.a<BaseUrlInterceptor> cacheProvider;
  public final g1.a.a<AuthorizationInterceptor> helperProvider;
  public final g1.a.a<JsonContentTypeInterceptor> storeProvider;

  /**
   * The six providers are taken in the same order that the NetworkInterceptors constructor expects
   * its arguments.
   */
  public SessionFactory(g1.a.a<f.f.a.f.b> tokenProvider,
      g1.a.a<SentryBreadcrumbInterceptor> userProvider,
      g1.a.a<ServerEnvironmentInterceptor> settingsProvider,
      g1.a.a<BaseUrlInterceptor> cacheProvider, g1.a.a<AuthorizationInterceptor> helperProvider,
      g1.a.a<JsonContentTypeInterceptor> storeProvider) {
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.helperProvider = helperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
public Object get() {
    // All six providers are resolved on every call, in field order. This factory keeps no
    // interceptor between calls.
    return new NetworkInterceptors(
        tokenProvider.get(),
        userProvider.get(),
        settingsProvider.get(),
        cacheProvider.get(),
        helperProvider.get(),
        storeProvider.get());
  }
}
