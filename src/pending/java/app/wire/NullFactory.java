/*
 * A factory that reports every type unsupported and throws IllegalStateException when asked for a
 * schema.
 */
package app.wire;

public final class NullFactory implements MessageInfoFactory {
    @Override
    public final MessageInfo createSchema(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }
}
