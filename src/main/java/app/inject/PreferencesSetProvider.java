/*
 * Turns the set of environment-to-preferences pairs into a Map keyed by environment, the form
 * EnvironmentPreferencesProvider looks up.
 */
package app.inject;

import android.content.SharedPreferences;

import app.data.model.AppEnvironment;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Set;

public final class PreferencesSetProvider implements Factory {

  public final Provider<Set<Pair<AppEnvironment, SharedPreferences>>> sharedPreferencesSetProvider;

  public PreferencesSetProvider(Provider<Set<Pair<AppEnvironment, SharedPreferences>>> sharedPreferencesSetProvider) {
    this.sharedPreferencesSetProvider = sharedPreferencesSetProvider;
  }

  @Override public Object get() {
    Set<Pair<AppEnvironment, SharedPreferences>> sharedPreferencesSet = sharedPreferencesSetProvider.get();
    // toMap keeps the last pair for a repeated environment and gives an empty map for an empty
    // set; two pairs with the same environment leave one entry.
    return MapsKt.toMap(sharedPreferencesSet);
  }
}
