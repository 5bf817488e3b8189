/*
 * Contract MotionSelectionHiltFragment casts its component to for self-injection.
 */
package app.ui.child.rules;

import com.fenralio.parent.ui.child.rules.MotionSelectionFragment;

public interface MotionSelectionInjector {
    void inject(MotionSelectionFragment motionSelectionFragment);
}
