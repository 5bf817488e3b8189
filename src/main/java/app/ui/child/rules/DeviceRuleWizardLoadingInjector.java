/*
 * Contract DeviceRuleWizardLoadingHiltFragment casts its component to when injecting itself.
 */
package app.ui.child.rules;

import com.fenralio.parent.ui.child.rules.DeviceRuleWizardLoadingFragment;

public interface DeviceRuleWizardLoadingInjector {
    void inject(DeviceRuleWizardLoadingFragment deviceRuleWizardLoadingFragment);
}
