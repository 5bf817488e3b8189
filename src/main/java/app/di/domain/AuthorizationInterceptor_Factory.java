package app.di.domain;

/**
 * A factory that creates instances of {@link AuthorizationInterceptor}.
 */
public final class AuthorizationInterceptor_Factory implements dagger.internal.Factory {

  public static final class DomainHolder {
    /**
     * The holder class delays creating the shared factory until it is first used.
     */
    public static final AuthorizationInterceptor_Factory INSTANCE = new AuthorizationInterceptor_Factory();
  }

  @Override
public Object get() {
    return new AuthorizationInterceptor();
  }
}
