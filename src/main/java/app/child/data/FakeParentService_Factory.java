/*
 * Dagger factory for FakeParentService; each get() builds a new instance from the Clock that
 * clockProvider returns at that call.
 */
package app.child.data;

import java.time.Clock;

/**
 * A factory that creates instances of {@link FakeParentService}.
 */
public final class FakeParentService_Factory implements dagger.internal.Factory<FakeParentService> {

  public final javax.inject.Provider<Clock> clockProvider;

  public FakeParentService_Factory(javax.inject.Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
public FakeParentService get() {
    return new FakeParentService(
        clockProvider.get()
    );
  }
}
