/*
 * The result is a Set of Pair values, the same element type PreferencesSetProvider consumes, and
 * the factory is consulted anew on each get call.
 */
package app.inject;

import android.content.SharedPreferences;

import app.data.model.AppEnvironment;
import app.data.model.EnvironmentOrder;
import app.data.prefs.actor.PrefsFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * For each possible environment, represented by {@link EnvironmentOrder},
 * there will be created related {@link SharedPreferences}
 */
public final class EnvironmentPreferencesMapProvider implements Factory {

  public final Provider<PrefsFactory> environmentSharedPreferencesFactoryProvider;

  public EnvironmentPreferencesMapProvider(Provider<PrefsFactory> environmentSharedPreferencesFactoryProvider) {
    this.environmentSharedPreferencesFactoryProvider = environmentSharedPreferencesFactoryProvider;
  }

  @Override public Object get() {
    PrefsFactory environmentSharedPreferencesFactory = environmentSharedPreferencesFactoryProvider.get();
    Iterable values = EnvironmentOrder.INSTANCE.values();
    // Sizes the list to the number of environments when values() is a Collection, otherwise to 10;
    // this affects only capacity, never contents.
    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
    for (AppEnvironment environment : (Iterable<AppEnvironment>) values) {
      // create runs once per environment on each get call, in the iteration order of
      // EnvironmentOrder.
      SharedPreferences preferences = environmentSharedPreferencesFactory.create(environment);
      list.add(new Pair(environment, preferences));
    }
    // toSet drops any pair equal to one already seen and keeps first-seen order, so three distinct
    // environments give a three-element set.
    return CollectionsKt.toSet(list);
  }
}
