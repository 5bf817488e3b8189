package app.dashboard.data;

import app.di.data.LocationApi;

/**
 * A factory that creates instances of {@link CannedDashboardApi}.
 */
public final class GatewayWrapperFactory implements e1.b.b {

  public final g1.a.a<LocationApi> gatewayProvider;

  public GatewayWrapperFactory(g1.a.a<LocationApi> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
public Object get() {
    // Each call builds a new CannedDashboardApi and fetches the gateway afresh.
    return new CannedDashboardApi(
        gatewayProvider.get()
    );
  }
}
