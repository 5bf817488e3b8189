package app.di.domain;

/**
 * A factory that creates instances of {@link JsonContentTypeInterceptor}.
 */
public final class ModuleFactory implements dagger.internal.Factory {

  public static final class ModuleHolder {
    /**
     * The holder class delays creating the shared factory until it is first used.
     */
    public static final ModuleFactory INSTANCE = new ModuleFactory();
  }

  @Override
public Object get() {
    return new JsonContentTypeInterceptor();
  }
}
