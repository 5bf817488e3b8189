package app.inject;

import app.dashboard.data.SwitchingDashboardApi;
import app.di.domain.DelayableApiFactory;
import app.di.domain.DelayableDashboardApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that wraps the switching dashboard API in a DelayableDashboardApi gated by
 * DelayableApiFactory. Every get call resolves both providers and builds a new wrapper, so nothing is cached
 * here.
 */
public final class DashboardApiProvider implements Factory {

  public final Provider<SwitchingDashboardApi> switcherDashboardApiProvider;
  public final Provider<DelayableApiFactory> delayableApiFactoryProvider;

  public DashboardApiProvider(
    Provider<SwitchingDashboardApi> switcherDashboardApiProvider,
    Provider<DelayableApiFactory> delayableApiFactoryProvider
  ) {
    this.switcherDashboardApiProvider = switcherDashboardApiProvider;
    this.delayableApiFactoryProvider = delayableApiFactoryProvider;
  }

  @Override public Object get() {
    SwitchingDashboardApi switcherDashboardApi = switcherDashboardApiProvider.get();
    DelayableApiFactory delayableApiFactory = delayableApiFactoryProvider.get();
    return new DelayableDashboardApi(delayableApiFactory, switcherDashboardApi);
  }
}
