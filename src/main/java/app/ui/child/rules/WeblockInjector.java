/*
 * Contract WeblockHiltFragment casts its component to for self-injection.
 */
package app.ui.child.rules;

import com.fenralio.parent.ui.child.rules.WeblockFragment;

public interface WeblockInjector {
    void inject(WeblockFragment weblockFragment);
}
