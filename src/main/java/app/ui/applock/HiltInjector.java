/*
 * Declares a member-injection entry point taking a RuleFragmentArgs instance.
 */
package app.ui.applock;

public interface HiltInjector {
    void inject(RuleFragmentArgs ruleFragment);
}
