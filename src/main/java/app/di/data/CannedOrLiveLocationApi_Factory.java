/*
 * Dagger factory for CannedOrLiveLocationApi. Each get() pulls an EnvironmentProvider of
 * AppEnvironment, an InMemoryLocationRepository and a Retrofit instance from its providers and
 * passes them, in that order, to a new object.
 */
package app.di.data;

import app.data.model.AppEnvironment;
import retrofit2.Retrofit;

/**
 * A factory that creates instances of {@link CannedOrLiveLocationApi}.
 */
public final class CannedOrLiveLocationApi_Factory implements dagger.internal.Factory {

  public final javax.inject.Provider<app.state.EnvironmentProvider<AppEnvironment>> listProvider;
  public final javax.inject.Provider<InMemoryLocationRepository> helperProvider;
  /**
   * Holds the Retrofit provider; get() passes its value as the third argument.
   */
  public final javax.inject.Provider<Retrofit> clockProvider;

  public CannedOrLiveLocationApi_Factory(javax.inject.Provider<app.state.EnvironmentProvider<AppEnvironment>> listProvider,
      javax.inject.Provider<InMemoryLocationRepository> helperProvider, javax.inject.Provider<Retrofit> clockProvider) {
    this.listProvider = listProvider;
    this.helperProvider = helperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
public Object get() {
    return new CannedOrLiveLocationApi(
        listProvider.get(),
        helperProvider.get(),
        clockProvider.get()
    );
  }
}
