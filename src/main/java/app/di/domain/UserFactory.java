package app.di.domain;

/**
 * A factory that creates instances of {@link SentryBreadcrumbInterceptor}.
 */
public final class UserFactory implements dagger.internal.Factory {

  public static final class UserHolder {
    /**
     * The holder class delays creating the shared factory until it is first used.
     */
    public static final UserFactory INSTANCE = new UserFactory();
  }

  @Override
public Object get() {
    return new SentryBreadcrumbInterceptor();
  }
}
