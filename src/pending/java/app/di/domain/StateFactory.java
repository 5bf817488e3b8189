package app.di.domain;

import i1.e0;

/**
 * A factory that creates instances of {@link ApiClientConfig}.
 */
public final class StateFactory implements e1.b.b {

  public final g1.a.a<u0.b.n.a> resourceProvider;
  public final g1.a.a<e0> timeProvider;

  /**
   * Order matches ApiClientConfig: the resourceProvider value, then the timeProvider value.
   */
  public StateFactory(g1.a.a<u0.b.n.a> resourceProvider, g1.a.a<e0> timeProvider) {
    this.resourceProvider = resourceProvider;
    this.timeProvider = timeProvider;
  }

  @Override
public Object get() {
    // Both providers are resolved again on every call, giving a new config each time.
    return new ApiClientConfig(
        resourceProvider.get(),
        timeProvider.get()
    );
  }
}
