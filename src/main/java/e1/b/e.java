/*
 * A provider that caches the wrapped provider's first result in b, uses the sentinel c to mark an
 * empty cache, and clears a once a value is stored.
 */
package e1.b;

public final class e<T> implements javax.inject.Provider<T> {
    public static final Object c = new Object();

    public volatile javax.inject.Provider<T> a;
    public volatile Object b = c;

    public e(javax.inject.Provider<T> provider) {
        this.a = provider;
    }

    // Caches the first value without locking; concurrent first calls may each query the provider.
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = b;
        if (result == c) {
            javax.inject.Provider<T> factory = a;
            // A null provider means another call has finished. That call wrote b before clearing
            // a, so b already holds the value.
            if (factory == null) {
                result = b;
            } else {
                result = factory.get();
                b = result;
                a = null;
            }
        }
        return (T) result;
    }
}
