package app.dashboard.data;

import app.transform.NetworkTransformer;

/**
 * A factory that creates instances of {@link DefaultDashboardNetworkDataLayer}.
 */
public final class PairFactory implements e1.b.b {

  public final g1.a.a<DashboardApi> firstProvider;
  public final g1.a.a<NetworkTransformer> secondProvider;

  /**
   * Arguments follow the DefaultDashboardNetworkDataLayer constructor: the API first, then the
   * transformer.
   */
  public PairFactory(g1.a.a<DashboardApi> firstProvider,
      g1.a.a<NetworkTransformer> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
public Object get() {
    // A new instance is built per call; neither dependency is held by this factory.
    return new DefaultDashboardNetworkDataLayer(
        firstProvider.get(),
        secondProvider.get());
  }
}
