package app.inject;

import android.content.SharedPreferences;

import app.data.model.AppEnvironment;
import dagger.internal.Factory;
import app.state.environment.EnvironmentHolder;
import debugger.state.environment.api.EnvironmentImpl;
import javax.inject.Provider;

public final class EnvironmentStoreProvider implements Factory {

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public EnvironmentStoreProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences preferences = sharedPreferencesProvider.get();
    AppEnvironment.Default defaultEnvironment = AppEnvironment.Default.INSTANCE;
    // Every call replaces the static EnvironmentHolder component and returns the new
    // EnvironmentImpl, which starts from AppEnvironment.Default.
    return EnvironmentHolder.component = new EnvironmentImpl(defaultEnvironment, null);
  }
}
