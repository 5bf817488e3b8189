package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.dashboard.DashboardFragment;

import d1.r.k0;
import e1.a.a.c.c.f_2;
import e1.a.a.c.c.g;

public abstract class DashboardFragmentHiltBase extends DashboardFragment2 implements e1.a.b.b {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the lock-free read in c() sees a fully constructed f_2.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock so that racing threads create only one f_2.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public Context getContext() {
        // Null until the first attach runs inject().
        return contextWrapper;
    }

    @Override
    public k0.b getDefaultViewModelProviderFactory() {
        return f.d.a.d.a.e2(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Every attach after the first must come from the same activity as the first one.
        f.d.a.d.a.u0(
                contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new g(layoutInflater, this));
    }

    // Wraps the host context once and injects this fragment on its first attach.
    public final void inject() {
        if (contextWrapper == null) {
            // Calls super.getContext() because this class's getContext() returns contextWrapper,
            // which is unset here.
            contextWrapper = new g(super.getContext(), this);
            if (!injected) {
                // Injection runs at most once per instance. c() must return a
                // DashboardFragmentInjector.
                injected = true;
                ((DashboardFragmentInjector) c())
                        .injectDashboardFragment((DashboardFragment) this);
            }
        }
    }
}
