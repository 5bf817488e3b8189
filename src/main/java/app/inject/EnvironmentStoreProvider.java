package app.inject;

import android.content.SharedPreferences;

import app.data.model.AppEnvironment;
import app.data.model.AppEnvironmentDefaultKt;
import dagger.internal.Factory;
import app.state.environment.EnvironmentHolder;
import app.state.environment.api.EnvironmentImpl;
import javax.inject.Provider;

public final class EnvironmentStoreProvider implements Factory {

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public EnvironmentStoreProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences preferences = sharedPreferencesProvider.get();
    AppEnvironment defaultEnvironment = AppEnvironmentDefaultKt.getDefault(AppEnvironment.Companion);
    // Every call replaces the static EnvironmentHolder component and returns the new
    // EnvironmentImpl, which restores from the preferences or falls back to AppEnvironment.Default.
    return EnvironmentHolder.environment = new EnvironmentImpl(defaultEnvironment, preferences);
  }
}
