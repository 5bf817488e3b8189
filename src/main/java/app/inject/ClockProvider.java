/*
 * Supplies a Clock fixed to UTC; the factory holds no state and is shared through the
 * InstanceHolder singleton.
 */
package app.inject;

import dagger.internal.Factory;
import java.time.Clock;

public final class ClockProvider implements Factory {

  @Override
  public Object get() {
    Clock clock = Clock.systemUTC();
    return clock;
  }

  public static final class InstanceHolder {
    public static final ClockProvider INSTANCE = new ClockProvider();
  }
}
