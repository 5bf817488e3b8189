package app.base;

/**
 * Marks the components' and builders' constructors as the component's own; they are always handed
 * null.
 */
final class ComponentInitMarker {
    private ComponentInitMarker() {}
}
