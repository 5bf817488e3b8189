/*
 * Contract PackageSelectionHiltFragment casts its component to for self-injection.
 */
package app.ui.child.rules;

import com.fenralio.parent.ui.child.rules.PackageSelectionFragment;

public interface PackageSelectionInjector {
    void inject(PackageSelectionFragment packageSelectionFragment);
}
