/*
 * Declares the single member-injection entry point for a ChildFragment instance.
 */
package app.ui.applock;

import com.fenralio.parent.ui.child.ChildFragment;

public interface ChildFragmentInjector {
    void inject(ChildFragment childFragment);
}
