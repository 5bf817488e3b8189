/*
 * Contract DeviceRuleWizardHiltFragment casts its component to for self-injection.
 */
package app.ui.child.rules;

import com.fenralio.parent.ui.child.rules.DeviceRuleWizardFragment;

public interface DeviceRuleWizardInjector {
    void inject(DeviceRuleWizardFragment deviceRuleWizardFragment);
}
