package e1.b;

/**
 * Adds no members; it only extends g1.a.a under this package's name.
 */
public interface b<T> extends g1.a.a<T> {}
