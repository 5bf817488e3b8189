/*
 * Dagger factory whose get() creates a new CannedDashboardApi on each call, passing it the
 * LocationApi that gatewayProvider returns at that moment.
 */
package app.dashboard.data;

import app.di.data.LocationApi;

/**
 * A factory that creates instances of {@link CannedDashboardApi}.
 */
public final class CannedDashboardApi_Factory implements dagger.internal.Factory {

  public final javax.inject.Provider<LocationApi> gatewayProvider;

  public CannedDashboardApi_Factory(javax.inject.Provider<LocationApi> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
public Object get() {
    return new CannedDashboardApi(
        gatewayProvider.get()
    );
  }
}
