/*
 * Declares the hook a component uses to inject a RestrictionFragmentArgs instance.
 */
package app.ui.applock;

public interface ActivityInjector {
    void inject(RestrictionFragmentArgs restrictionFragment);
}
