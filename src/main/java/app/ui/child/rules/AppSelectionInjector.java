/*
 * Contract AppSelectionHiltFragment casts its component to so it can inject itself.
 */
package app.ui.child.rules;

import com.fenralio.parent.ui.child.rules.AppSelectionFragment;

public interface AppSelectionInjector {
    void inject(AppSelectionFragment appSelectionFragment);
}
