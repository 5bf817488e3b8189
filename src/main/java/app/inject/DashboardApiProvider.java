/*
 * Builds the dashboard API by wrapping the switching dashboard API in a DelayableDashboardApi that
 * is also given the DelayGate.
 */
package app.inject;

import app.dashboard.data.SwitchingDashboardApi;
import app.di.domain.DelayGate;
import app.di.domain.DelayableDashboardApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardApiProvider implements Factory {

  public final Provider<SwitchingDashboardApi> switcherDashboardApiProvider;
  public final Provider<DelayGate> delayableApiFactoryProvider;

  public DashboardApiProvider(
    Provider<SwitchingDashboardApi> switcherDashboardApiProvider,
    Provider<DelayGate> delayableApiFactoryProvider
  ) {
    this.switcherDashboardApiProvider = switcherDashboardApiProvider;
    this.delayableApiFactoryProvider = delayableApiFactoryProvider;
  }

  @Override public Object get() {
    SwitchingDashboardApi switcherDashboardApi = switcherDashboardApiProvider.get();
    DelayGate delayableApiFactory = delayableApiFactoryProvider.get();
    // Each get call asks both providers again and returns a new wrapper; the gate goes first in
    // the constructor and the wrapped API second.
    return new DelayableDashboardApi(delayableApiFactory, switcherDashboardApi);
  }
}
