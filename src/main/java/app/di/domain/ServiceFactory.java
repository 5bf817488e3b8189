package app.di.domain;

/**
 * A factory that creates instances of {@link BaseUrlInterceptor}.
 */
public final class ServiceFactory implements dagger.internal.Factory {

  public static final class ServiceHolder {
    /**
     * The holder class delays creating the shared factory until it is first used.
     */
    public static final ServiceFactory INSTANCE = new ServiceFactory();
  }

  @Override
public Object get() {
    return new BaseUrlInterceptor();
  }
}
