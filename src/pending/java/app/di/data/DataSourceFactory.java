package app.di.data;

/**
 * A factory that creates instances of {@link DefaultCurrentLocationDataLayer}.
 */
public final class DataSourceFactory implements e1.b.b {

  public final g1.a.a<f.g.a.c> apiProvider;
  public final g1.a.a<f.g.a.a> cacheProvider;
  public final g1.a.a<h1.b<f.d.a.b.h.a>> storeProvider;

  /**
   * Order matches DefaultCurrentLocationDataLayer: apiProvider, cacheProvider, then storeProvider
   * values.
   */
  public DataSourceFactory(g1.a.a<f.g.a.c> apiProvider,
      g1.a.a<f.g.a.a> cacheProvider, g1.a.a<h1.b<f.d.a.b.h.a>> storeProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  @Override
public Object get() {
    // All three providers are asked again on every call; no instance is reused here.
    return new DefaultCurrentLocationDataLayer(
        apiProvider.get(),
        cacheProvider.get(),
        storeProvider.get());
  }
}
