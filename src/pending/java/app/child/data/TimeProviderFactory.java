package app.child.data;

import j$.time.Clock;

/**
 * A factory that creates instances of {@link FakeParentService}.
 */
public final class TimeProviderFactory implements e1.b.b {

  public final g1.a.a<Clock> clockProvider;

  public TimeProviderFactory(g1.a.a<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
public Object get() {
    // The clock is fetched from the provider for each new instance; this factory never keeps it.
    return new FakeParentService(
        clockProvider.get()
    );
  }
}
