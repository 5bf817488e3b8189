/*
 * Dagger factory that builds a new DefaultDashboardNetworkDataLayer per get() call from a
 * DashboardApi and a NetworkTransformer, fetched from their providers in that order.
 */
package app.dashboard.data;

import app.transform.NetworkTransformer;

/**
 * A factory that creates instances of {@link DefaultDashboardNetworkDataLayer}.
 */
public final class DefaultDashboardNetworkDataLayer_Factory implements dagger.internal.Factory {

  public final javax.inject.Provider<DashboardApi> firstProvider;
  public final javax.inject.Provider<NetworkTransformer> secondProvider;

  public DefaultDashboardNetworkDataLayer_Factory(javax.inject.Provider<DashboardApi> firstProvider,
      javax.inject.Provider<NetworkTransformer> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
public Object get() {
    // Nothing is cached here, so two get() calls yield two distinct layers.
    return new DefaultDashboardNetworkDataLayer(
        firstProvider.get(),
        secondProvider.get());
  }
}
