package app.di.domain;

/**
 * A factory that creates instances of {@link AuthorizationInterceptor}.
 */
public final class DomainFactory implements dagger.internal.Factory {

  public static final class DomainHolder {
    /**
     * The holder class delays creating the shared factory until it is first used.
     */
    public static final DomainFactory INSTANCE = new DomainFactory();
  }

  @Override
public Object get() {
    return new AuthorizationInterceptor();
  }
}
