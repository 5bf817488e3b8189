/*
 * Builds a new Json instance starting from Json.Default settings and configured by
 * LenientJsonConfig; the factory is shared through InstanceHolder.
 */
package app.inject;

import dagger.internal.Factory;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class SerializationProvider implements Factory {

  @Override public Object get() {
    return JsonKt.Json(Json.Default, LenientJsonConfig.INSTANCE);
  }

  public static final class InstanceHolder {
    public static final SerializationProvider INSTANCE = new SerializationProvider();
  }
}
