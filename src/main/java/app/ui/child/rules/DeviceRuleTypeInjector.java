/*
 * Contract DeviceRuleTypeHiltFragment casts its component to for self-injection.
 */
package app.ui.child.rules;

import com.fenralio.parent.ui.child.rules.DeviceRuleTypeFragment;

public interface DeviceRuleTypeInjector {
    void inject(DeviceRuleTypeFragment deviceRuleTypeFragment);
}
