package app.dashboard.data;

import app.coroutines.DispatcherProvider;
import app.data.prefs.actor.PreferenceStore;

/**
 * A factory that creates instances of {@link DefaultDashboardDataLayer}.
 */
public final class CompositeFactory implements e1.b.b {

  public final g1.a.a<DashboardDataLayer> firstProvider;
  public final g1.a.a<PreferenceStore> secondProvider;
  public final g1.a.a<DispatcherProvider> thirdProvider;

  /**
   * Keep this order in step with the DefaultDashboardDataLayer constructor: data layer, preference
   * store, then dispatcher provider.
   */
  public CompositeFactory(g1.a.a<DashboardDataLayer> firstProvider,
      g1.a.a<PreferenceStore> secondProvider, g1.a.a<DispatcherProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
public Object get() {
    // Every get() resolves all three providers and returns a new layer.
    return new DefaultDashboardDataLayer(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get());
  }
}
