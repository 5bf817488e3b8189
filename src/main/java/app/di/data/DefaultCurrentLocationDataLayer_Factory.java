/*
 * Dagger factory for DefaultCurrentLocationDataLayer that combines a LocationSettingsChecker, a
 * CoGeocoder and a lazily wrapped FusedLocationProviderClient into a new layer on each get() call.
 */
package app.di.data;

/**
 * A factory that creates instances of {@link DefaultCurrentLocationDataLayer}.
 */
public final class DefaultCurrentLocationDataLayer_Factory implements dagger.internal.Factory {

  public final javax.inject.Provider<app.location.geocode.LocationSettingsChecker> apiProvider;
  public final javax.inject.Provider<app.location.geocode.CoGeocoder> cacheProvider;
  /**
   * Provides a kotlin.Lazy wrapper rather than the client itself, so get() here does not force the
   * FusedLocationProviderClient to be built; the client is built only if and when the Lazy's value
   * is read.
   */
  public final javax.inject.Provider<kotlin.Lazy<com.google.android.gms.location.FusedLocationProviderClient>> storeProvider;

  public DefaultCurrentLocationDataLayer_Factory(javax.inject.Provider<app.location.geocode.LocationSettingsChecker> apiProvider,
      javax.inject.Provider<app.location.geocode.CoGeocoder> cacheProvider, javax.inject.Provider<kotlin.Lazy<com.google.android.gms.location.FusedLocationProviderClient>> storeProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  @Override
public Object get() {
    return new DefaultCurrentLocationDataLayer(
        apiProvider.get(),
        cacheProvider.get(),
        storeProvider.get());
  }
}
