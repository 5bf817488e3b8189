package app.ui.onboarding;

import com.fenralio.parent.ui.onboarding.GetStartedFragment;

/**
 * GetStartedFragmentBase.c() returns an object that is cast to this type, so it must implement it.
 */
public interface GetStartedInjector {
    /**
     * Injects members into the given fragment.
     *
     * @param fragment the fragment to inject dependencies into
     */
    void injectFragment(GetStartedFragment fragment);
}
