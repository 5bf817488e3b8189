package app.di.domain;

/**
 * A factory that creates instances of {@link ServerEnvironmentInterceptor}.
 */
public final class WrapperFactory implements dagger.internal.Factory {

  public static final class WrapperHolder {
    /**
     * The holder class delays creating the shared factory until it is first used.
     */
    public static final WrapperFactory INSTANCE = new WrapperFactory();
  }

  @Override
public Object get() {
    return new ServerEnvironmentInterceptor();
  }
}
