package e1.b;

/**
 * Adds no members; it only extends javax.inject.Provider under this package's name.
 */
public interface b<T> extends javax.inject.Provider<T> {}
