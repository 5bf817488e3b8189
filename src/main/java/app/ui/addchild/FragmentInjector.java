package app.ui.addchild;

/**
 * Implemented by the object InjectableFragmentBase.generatedComponent() returns; called at most once per fragment.
 */
public interface FragmentInjector {
    void injectFragment(RegisterChildFragment fragment);
}
