package app.data.prefs.actor;

import android.content.SharedPreferences;

import app.coroutines.DispatcherProvider;

/**
 * A factory that creates instances of {@link AppPreferences}.
 */
public final class PrefsStoreFactory implements e1.b.b {

  public final g1.a.a<DispatcherProvider> helperProvider;
  public final g1.a.a<SharedPreferences> sharedPreferencesProvider;
  public final g1.a.a<f.f.a.d.e> clientProvider;
  public final g1.a.a<u0.b.n.a> resourceProvider;

  /**
   * Order matches AppPreferences: dispatchers, SharedPreferences, clientProvider value, then
   * resourceProvider value.
   */
  public PrefsStoreFactory(g1.a.a<DispatcherProvider> helperProvider,
      g1.a.a<SharedPreferences> sharedPreferencesProvider,
      g1.a.a<f.f.a.d.e> clientProvider, g1.a.a<u0.b.n.a> resourceProvider) {
    this.helperProvider = helperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.clientProvider = clientProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
public Object get() {
    // Every call resolves all four providers in field order and builds a new AppPreferences.
    return new AppPreferences(
        helperProvider.get(),
        sharedPreferencesProvider.get(),
        clientProvider.get(),
        resourceProvider.get()
    );
  }
}
