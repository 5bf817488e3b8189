/*
 * Dagger factory for DefaultDashboardDataLayer that holds three providers. On each get() it asks
 * them for a DashboardNetworkDataLayer, a PreferenceStore and a DispatcherProvider, and builds a
 * new layer from them.
 */
package app.dashboard.data;

import app.coroutines.DispatcherProvider;
import app.data.prefs.actor.PreferenceStore;

/**
 * A factory that creates instances of {@link DefaultDashboardDataLayer}.
 */
public final class DefaultDashboardDataLayer_Factory implements dagger.internal.Factory {

  public final javax.inject.Provider<DashboardNetworkDataLayer> firstProvider;
  public final javax.inject.Provider<PreferenceStore> secondProvider;
  public final javax.inject.Provider<DispatcherProvider> thirdProvider;

  public DefaultDashboardDataLayer_Factory(javax.inject.Provider<DashboardNetworkDataLayer> firstProvider,
      javax.inject.Provider<PreferenceStore> secondProvider, javax.inject.Provider<DispatcherProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
public Object get() {
    // Java evaluates arguments left to right, so the providers are queried first, second, third,
    // matching the constructor's parameter order.
    return new DefaultDashboardDataLayer(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get());
  }
}
