/*
 * Collects the setting of each FeatureFlag in FeatureFlagOrder, builds a FeatureFlagComponentImpl
 * over those settings and the injected SharedPreferences, installs it into
 * FeatureFlagComponentHolder's static field and returns the holder.
 */
package app.inject;

import android.content.SharedPreferences;

import app.data.model.FeatureFlag;
import app.data.model.FeatureFlagOrder;
import dagger.internal.Factory;
import app.featureflags.component.FeatureFlagComponentHolder;
import app.component.binding.FeatureFlagComponentImpl;
import javax.inject.Provider;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class FeatureFlagStoreProvider implements Factory {

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public FeatureFlagStoreProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences preferences = sharedPreferencesProvider.get();
    Iterable values = FeatureFlagOrder.INSTANCE.values();
    // Capacity is the flag count when values() is a Collection, else 10.
    ArrayList featureFlagValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
    for (FeatureFlag featureFlag : (Iterable<FeatureFlag>) values) {
      // Settings are added in FeatureFlagOrder's iteration order.
      featureFlagValues.add(featureFlag.getSetting());
    }
    FeatureFlagComponentHolder holder = FeatureFlagComponentHolder.INSTANCE;
    // Each get call replaces the installed component, so the holder reflects the preferences from
    // the latest call.
    FeatureFlagComponentHolder.componentInstance = new FeatureFlagComponentImpl(preferences, featureFlagValues, null);
    return holder;
  }
}
