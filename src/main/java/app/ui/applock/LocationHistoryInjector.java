/*
 * Declares the member-injection entry point for a LocationHistoryFragment instance.
 */
package app.ui.applock;

import com.fenralio.parent.ui.child.LocationHistoryFragment;

public interface LocationHistoryInjector {
    void inject(LocationHistoryFragment locationHistoryFragment);
}
