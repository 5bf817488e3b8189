/*
 * Dagger factory with no dependencies: get() returns a new SentryBreadcrumbInterceptor each time,
 * and UserHolder.INSTANCE holds one shared factory.
 */
package app.di.domain;

/**
 * A factory that creates instances of {@link SentryBreadcrumbInterceptor}.
 */
public final class SentryBreadcrumbInterceptor_Factory implements dagger.internal.Factory {

  public static final class UserHolder {
    public static final SentryBreadcrumbInterceptor_Factory INSTANCE = new SentryBreadcrumbInterceptor_Factory();
  }

  @Override
public Object get() {
    return new SentryBreadcrumbInterceptor();
  }
}
