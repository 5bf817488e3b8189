/*
 * Exposes the AnalyticsListener held by the AnalyticsProvider as a binding of its own, so
 * consumers depend on the listener and not on the whole provider.
 */
package app.inject;

import dagger.internal.Factory;
import app.debugger.analytics.AnalyticsListener;
import app.debugger.analytics.AnalyticsProvider;
import javax.inject.Provider;

import java.util.Objects;

public final class DebuggerAnalyticsProvider implements Factory {

  public final Provider<AnalyticsProvider> debuggerAnalyticsFactoryProvider;

  public DebuggerAnalyticsProvider(Provider<AnalyticsProvider> debuggerAnalyticsFactoryProvider) {
    this.debuggerAnalyticsFactoryProvider = debuggerAnalyticsFactoryProvider;
  }

  @Override public Object get() {
    AnalyticsProvider debuggerAnalytics = debuggerAnalyticsFactoryProvider.get();
    AnalyticsListener listener = debuggerAnalytics.getListener();
    // A null listener throws NullPointerException with this message here, so nothing downstream is
    // ever handed a null listener.
    Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
