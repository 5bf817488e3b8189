package app.di.data;

/**
 * A factory that creates instances of {@link InMemoryLocationRepository}.
 */
public final class RepositoryFactory implements dagger.internal.Factory {

  public static final class RepositoryHolder {
    /**
     * The holder class delays creating the shared factory until it is first used.
     */
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();
  }

  @Override
public Object get() {
    // Each call returns a separate InMemoryLocationRepository instance.
    return new InMemoryLocationRepository();
  }
}
