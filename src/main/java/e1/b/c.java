/*
 * A provider that always returns the instance given to it; the factory method a rejects null with
 * a NullPointerException.
 */
package e1.b;

import java.util.Objects;

public final class c implements b {
    public final Object a;

    public c(Object instance) {
        this.a = instance;
    }

    @SuppressWarnings("unchecked")
    public static <T> b<T> a(T instance) {
        return new c(Objects.requireNonNull(instance, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return a;
    }
}
