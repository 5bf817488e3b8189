/*
 * Contract DateTimeSelectionHiltFragment casts its component to for self-injection.
 */
package app.ui.child.rules;

import com.fenralio.parent.ui.child.rules.DateTimeSelectionFragment;

public interface DateTimeSelectionInjector {
    void inject(DateTimeSelectionFragment dateTimeSelectionFragment);
}
