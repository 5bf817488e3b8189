package app.di.domain;

/**
 * A factory that creates instances of {@link JsonContentTypeInterceptor}.
 */
public final class JsonContentTypeInterceptor_Factory implements dagger.internal.Factory {

  public static final class ModuleHolder {
    /**
     * The holder class delays creating the shared factory until it is first used.
     */
    public static final JsonContentTypeInterceptor_Factory INSTANCE = new JsonContentTypeInterceptor_Factory();
  }

  @Override
public Object get() {
    return new JsonContentTypeInterceptor();
  }
}
