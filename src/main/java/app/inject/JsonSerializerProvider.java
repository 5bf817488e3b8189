package app.inject;

import dagger.internal.Factory;
import kotlinx.serialization.json.Json;

import java.util.Objects;

public final class JsonSerializerProvider implements Factory {

  @Override public Object get() {
    Json json = JsonConfig.Companion.getJsonFormat();
    // Returns the one static JsonConfig.jsonFormat instance, and throws instead of injecting null if it
    // is unset.
    Objects.requireNonNull(json, "Cannot return null from a non-@Nullable @Provides method");
    return json;
  }

  public static final class InstanceHolder {
    public static final JsonSerializerProvider INSTANCE = new JsonSerializerProvider();
  }
}
