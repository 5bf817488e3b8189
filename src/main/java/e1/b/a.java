/*
 * Caching provider that calls the wrapped provider under this object's lock, stores the first
 * successful result and returns it on every later call. If that provider throws, nothing is stored
 * and the next call tries again.
 */
package e1.b;

public final class a implements javax.inject.Provider {
    /**
     * A sentinel for an empty cache, so a null result can also be cached.
     */
    public static final Object c = new Object();

    public volatile javax.inject.Provider a;
    public volatile Object b = c;

    public a(javax.inject.Provider factory) {
        this.a = factory;
    }

    public Object get() {
        Object result = this.b;
        if (result == c) {
            synchronized (this) {
                result = this.b;
                if (result == c) {
                    javax.inject.Provider localFactory = this.a;
                    result = localFactory.get();

                    // Re-read after the call: a recursive get() on the same thread may already
                    // have stored a value, and a() throws if it differs from this result.
                    Object currentInstance = this.b;
                    a(currentInstance, result);

                    this.b = result;
                    this.a = null;
                }
            }
        }

        return result;
    }

    public static Object a(Object currentInstance, Object newInstance) {
        if ((currentInstance != c) && (currentInstance != newInstance)) {
            throw new IllegalStateException("Scoped provider was invoked recursively " +
                    "returning different results: " + currentInstance + " & " + newInstance + ". This is likely " +
                    "due to a circular dependency.");
        }
        return newInstance;
    }
}
