package app.di.domain;

/**
 * A factory that creates instances of {@link BaseUrlInterceptor}.
 */
public final class BaseUrlInterceptor_Factory implements dagger.internal.Factory {

  public static final class ServiceHolder {
    /**
     * The holder class delays creating the shared factory until it is first used.
     */
    public static final BaseUrlInterceptor_Factory INSTANCE = new BaseUrlInterceptor_Factory();
  }

  @Override
public Object get() {
    return new BaseUrlInterceptor();
  }
}
