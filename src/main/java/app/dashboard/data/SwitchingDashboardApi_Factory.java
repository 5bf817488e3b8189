/*
 * Dagger factory for SwitchingDashboardApi that combines an EnvironmentProvider of AppEnvironment,
 * a CannedDashboardApi and a Retrofit instance into a new object on each get().
 */
package app.dashboard.data;

import app.data.model.AppEnvironment;
import retrofit2.Retrofit;

/**
 * A factory that creates instances of {@link SwitchingDashboardApi}.
 */
public final class SwitchingDashboardApi_Factory implements dagger.internal.Factory {

  /**
   * Supplies the environment source that is passed first to SwitchingDashboardApi.
   */
  public final javax.inject.Provider<app.state.EnvironmentProvider<AppEnvironment>> listProvider;
  public final javax.inject.Provider<CannedDashboardApi> helperProvider;
  /**
   * Supplies the Retrofit instance, which get() passes as the third constructor argument.
   */
  public final javax.inject.Provider<Retrofit> clockProvider;

  public SwitchingDashboardApi_Factory(javax.inject.Provider<app.state.EnvironmentProvider<AppEnvironment>> listProvider,
      javax.inject.Provider<CannedDashboardApi> helperProvider, javax.inject.Provider<Retrofit> clockProvider) {
    this.listProvider = listProvider;
    this.helperProvider = helperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
public Object get() {
    return new SwitchingDashboardApi(
        listProvider.get(),
        helperProvider.get(),
        clockProvider.get()
    );
  }
}
