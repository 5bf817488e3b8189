/*
 * Fieldless Dagger factory that returns a new ServerEnvironmentInterceptor on each get();
 * WrapperHolder.INSTANCE, created when that holder class initializes, is the shared factory.
 */
package app.di.domain;

/**
 * A factory that creates instances of {@link ServerEnvironmentInterceptor}.
 */
public final class ServerEnvironmentInterceptor_Factory implements dagger.internal.Factory {

  public static final class WrapperHolder {
    public static final ServerEnvironmentInterceptor_Factory INSTANCE = new ServerEnvironmentInterceptor_Factory();
  }

  @Override
public Object get() {
    return new ServerEnvironmentInterceptor();
  }
}
