/*
 * Supplies a new NoOpAnalytics on each get call; the factory itself has no state and is shared
 * through InstanceHolder.
 */
package app.inject;

import dagger.internal.Factory;
import app.debugger.analytics.noop.NoOpAnalytics;

public final class DebuggerAnalyticsRecorderProvider implements Factory {

  @Override
  public Object get() {
    return new NoOpAnalytics();
  }

  public static final class InstanceHolder {
    public static final DebuggerAnalyticsRecorderProvider INSTANCE = new DebuggerAnalyticsRecorderProvider();
  }
}
