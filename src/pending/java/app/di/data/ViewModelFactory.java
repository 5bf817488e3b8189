package app.di.data;

import app.data.model.AppEnvironment;
import k1.a0;

/**
 * A factory that creates instances of {@link CannedOrLiveLocationApi}.
 */
public final class ViewModelFactory implements e1.b.b {

  public final g1.a.a<f.f.a.c.c<AppEnvironment>> listProvider;
  public final g1.a.a<InMemoryLocationRepository> helperProvider;
  public final g1.a.a<a0> clockProvider;

  /**
   * Order matches CannedOrLiveLocationApi: the environment provider's value, the in-memory
   * repository, then the clockProvider value.
   */
  public ViewModelFactory(g1.a.a<f.f.a.c.c<AppEnvironment>> listProvider,
      g1.a.a<InMemoryLocationRepository> helperProvider, g1.a.a<a0> clockProvider) {
    this.listProvider = listProvider;
    this.helperProvider = helperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
public Object get() {
    // Each call fetches the repository afresh and builds a new CannedOrLiveLocationApi.
    return new CannedOrLiveLocationApi(
        listProvider.get(),
        helperProvider.get(),
        clockProvider.get()
    );
  }
}
