package app.di.domain;

/**
 * A factory that creates instances of {@link DelayGate}.
 */
public final class LoaderFactory implements e1.b.b {

  public final g1.a.a<f.f.a.d.e> clientProvider;

  public LoaderFactory(g1.a.a<f.f.a.d.e> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
public Object get() {
    // Every call fetches clientProvider again and wraps the result in a new DelayGate.
    return new DelayGate(
        clientProvider.get()
    );
  }
}
