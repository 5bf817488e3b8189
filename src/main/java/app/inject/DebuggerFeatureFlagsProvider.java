/*
 * Exposes the FeatureFlagStore owned by the FeatureFlagComponent as a separate binding, so callers
 * can read flags without depending on the whole component.
 */
package app.inject;

import dagger.internal.Factory;
import app.featureflags.FeatureFlagComponent;
import app.featureflags.FeatureFlagStore;
import javax.inject.Provider;

import java.util.Objects;

public final class DebuggerFeatureFlagsProvider implements Factory {

  public final Provider<FeatureFlagComponent> debuggerFeatureFlagsProvider;

  public DebuggerFeatureFlagsProvider(Provider<FeatureFlagComponent> debuggerFeatureFlagsProvider) {
    this.debuggerFeatureFlagsProvider = debuggerFeatureFlagsProvider;
  }

  @Override public Object get() {
    FeatureFlagComponent debuggerFeatureFlags = debuggerFeatureFlagsProvider.get();
    FeatureFlagStore store = debuggerFeatureFlags.featureFlagStore();
    // A null store from the component fails here with NullPointerException and this message rather
    // than being injected.
    Objects.requireNonNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
