package app.dashboard;

import com.fenralio.parent.ui.dashboard.DashboardFragment;

/**
 * Implemented by the object DashboardFragmentHiltBase.generatedComponent() returns; inject() calls it at most once
 * per fragment.
 */
public interface DashboardFragmentInjector {
    void injectDashboardFragment(DashboardFragment fragment);
}
