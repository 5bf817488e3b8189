/*
 * Returns the Schema for a given class, typed to that class.
 */
package app.wire;

public interface SchemaFactory {
    <T> Schema<T> getSchemaFor(Class<T> cls);
}
