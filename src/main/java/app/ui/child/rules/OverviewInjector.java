/*
 * Contract OverviewHiltFragment casts its component to for self-injection.
 */
package app.ui.child.rules;

import com.fenralio.parent.ui.child.rules.OverviewFragment;

public interface OverviewInjector {
    void inject(OverviewFragment overviewFragment);
}
