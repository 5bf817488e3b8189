/*
 * Dagger factory that creates a new ApiClientConfig on each get() call from a kotlinx Json
 * instance and an OkHttpClient, requested from their providers in that order.
 */
package app.di.domain;

import okhttp3.OkHttpClient;

/**
 * A factory that creates instances of {@link ApiClientConfig}.
 */
public final class ApiClientConfig_Factory implements dagger.internal.Factory {

  public final javax.inject.Provider<kotlinx.serialization.json.Json> resourceProvider;
  /**
   * Supplies the OkHttpClient, which is passed second to ApiClientConfig.
   */
  public final javax.inject.Provider<OkHttpClient> timeProvider;

  public ApiClientConfig_Factory(javax.inject.Provider<kotlinx.serialization.json.Json> resourceProvider, javax.inject.Provider<OkHttpClient> timeProvider) {
    this.resourceProvider = resourceProvider;
    this.timeProvider = timeProvider;
  }

  @Override
public Object get() {
    return new ApiClientConfig(
        resourceProvider.get(),
        timeProvider.get()
    );
  }
}
