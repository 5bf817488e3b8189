package app.dashboard.data;

import app.data.model.AppEnvironment;
import k1.a0;

/**
 * A factory that creates instances of {@link SwitchingDashboardApi}.
 */
public final class TripleFactory implements e1.b.b {

  public final g1.a.a<f.f.a.c.c<AppEnvironment>> listProvider;
  public final g1.a.a<CannedDashboardApi> helperProvider;
  public final g1.a.a<a0> clockProvider;

  /**
   * Order matches SwitchingDashboardApi: the environment provider's value, the canned API, then
   * the clockProvider value.
   */
  public TripleFactory(g1.a.a<f.f.a.c.c<AppEnvironment>> listProvider,
      g1.a.a<CannedDashboardApi> helperProvider, g1.a.a<a0> clockProvider) {
    this.listProvider = listProvider;
    this.helperProvider = helperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
public Object get() {
    // Nothing is cached here; every call resolves all three providers again.
    return new SwitchingDashboardApi(
        listProvider.get(),
        helperProvider.get(),
        clockProvider.get()
    );
  }
}
