/*
 * Contract LocationSelectionHiltFragment casts its component to for self-injection.
 */
package app.ui.child.rules;

import com.fenralio.parent.ui.child.rules.LocationSelectionFragment;

public interface LocationSelectionInjector {
    void inject(LocationSelectionFragment locationSelectionFragment);
}
