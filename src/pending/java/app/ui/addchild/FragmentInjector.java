package app.ui.addchild;

/**
 * Implemented by the object InjectableFragmentBase.c() returns; called at most once per fragment.
 */
public interface FragmentInjector {
    void injectFragment(RegisterChildFragmentArgs fragment);
}
