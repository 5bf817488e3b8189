/*
 * Picks the SharedPreferences of the current environment: it asks the environment switcher for the
 * current AppEnvironment and looks that key up in the environment-to-preferences map.
 */
package app.inject;

import android.content.SharedPreferences;

import app.data.model.AppEnvironment;
import dagger.internal.Factory;
import app.state.EnvironmentProvider;
import javax.inject.Provider;
import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.Objects;

public final class EnvironmentPreferencesProvider implements Factory {

  public final Provider<EnvironmentProvider<AppEnvironment>> environmentSwitcherProvider;
  public final Provider<Map<AppEnvironment, SharedPreferences>> sharedPreferencesMapProvider;

  public EnvironmentPreferencesProvider(
    Provider<EnvironmentProvider<AppEnvironment>> environmentSwitcherProvider,
    Provider<Map<AppEnvironment, SharedPreferences>> sharedPreferencesMapProvider
  ) {
    this.environmentSwitcherProvider = environmentSwitcherProvider;
    this.sharedPreferencesMapProvider = sharedPreferencesMapProvider;
  }

  @Override public Object get() {
    EnvironmentProvider<AppEnvironment> environmentSwitcher = environmentSwitcherProvider.get();
    Map<AppEnvironment, SharedPreferences> sharedPreferencesMap = sharedPreferencesMapProvider.get();
    // getValue throws NoSuchElementException when the current environment has no entry, so the map
    // must hold every environment the switcher can return.
    SharedPreferences preferences = MapsKt.getValue(sharedPreferencesMap, environmentSwitcher.get());
    // A key mapped to null gets past getValue and is rejected here with NullPointerException.
    Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
