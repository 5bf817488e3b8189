package app.di.context;

import android.content.Context;

import j$.time.Clock;

/**
 * A factory that creates instances of {@link DefaultPlacesDataLayer}.
 */
public final class ContextStorageFactory implements e1.b.b {

  public final g1.a.a<Context> contextProvider;
  public final g1.a.a<Clock> clockProvider;

  /**
   * Order matches DefaultPlacesDataLayer: context first, then clock.
   */
  public ContextStorageFactory(g1.a.a<Context> contextProvider,
      g1.a.a<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
public Object get() {
    // Each call resolves both providers and returns a new data layer.
    return new DefaultPlacesDataLayer(
        contextProvider.get(),
        clockProvider.get()
    );
  }
}
