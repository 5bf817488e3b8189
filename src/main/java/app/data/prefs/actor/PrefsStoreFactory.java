/*
 * Dagger factory for AppPreferences. Its get() pulls a DispatcherProvider, SharedPreferences, a
 * FeatureFlagStore and a kotlinx Json instance from its four providers, in that order, and passes
 * them to a new AppPreferences.
 */
package app.data.prefs.actor;

import android.content.SharedPreferences;

import app.coroutines.DispatcherProvider;

/**
 * A factory that creates instances of {@link AppPreferences}.
 */
public final class PrefsStoreFactory implements dagger.internal.Factory {

  public final javax.inject.Provider<DispatcherProvider> helperProvider;
  public final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
  public final javax.inject.Provider<app.featureflags.FeatureFlagStore> clientProvider;
  public final javax.inject.Provider<kotlinx.serialization.json.Json> resourceProvider;

  public PrefsStoreFactory(javax.inject.Provider<DispatcherProvider> helperProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<app.featureflags.FeatureFlagStore> clientProvider, javax.inject.Provider<kotlinx.serialization.json.Json> resourceProvider) {
    this.helperProvider = helperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.clientProvider = clientProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
public Object get() {
    // The providers are invoked on every call, so any failure in building a dependency shows up
    // here, at get() time, rather than when the factory is constructed.
    return new AppPreferences(
        helperProvider.get(),
        sharedPreferencesProvider.get(),
        clientProvider.get(),
        resourceProvider.get()
    );
  }
}
