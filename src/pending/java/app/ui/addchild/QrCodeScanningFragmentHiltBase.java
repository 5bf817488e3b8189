package app.ui.addchild;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.addchild.QrCodeScanningFragment;

import d1.r.k0;
import e1.a.a.c.c.f_2;
import e1.a.a.c.c.g;

public abstract class QrCodeScanningFragmentHiltBase extends QrCodeScanningFragment2  implements e1.a.b.b {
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
                // Re-checked inside the lock so that only one f_2 is created when threads race.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public Context getContext() {
        // Null before the first attach.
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
        // The stored wrapper must trace back to the same activity on every later attach. The first
        // attach passes because nothing is stored yet.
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
            // Must call super.getContext(); this class's override returns the field being
            // assigned, which is null.
            contextWrapper = new g(super.getContext(), this);
            if (!injected) {
                // Injection happens at most once per instance. The object from c() must implement
                // QrCodeScanningFragmentInjector.
                injected = true;
                ((QrCodeScanningFragmentInjector) c())
                        .injectQrCodeScanningFragment((QrCodeScanningFragment) this);
            }
        }
    }
}
