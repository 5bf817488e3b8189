/*
 * Declares a generic interface with one method, c, that returns a T.
 */
package e1.a.b;

public interface b<T> {
    T c();
}
