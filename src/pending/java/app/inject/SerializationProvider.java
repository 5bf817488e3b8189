package app.inject;

import dagger.internal.Factory;

public final class SerializationProvider implements Factory {

  @Override public Object get() {
    return f.d.a.d.a.j(null, JsonBuilderAction.INSTANCE, 1);
  }

  public static final class InstanceHolder {
    /**
     * The factory is stateless, so one shared INSTANCE serves every injection.
     */
    public static final SerializationProvider INSTANCE = new SerializationProvider();
  }
}
