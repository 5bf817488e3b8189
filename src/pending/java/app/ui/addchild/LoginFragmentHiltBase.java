package app.ui.addchild;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.addchild.LoginFragment;

import d1.r.k0;
import e1.a.a.c.c.f_2;
import e1.a.a.c.c.g;

public abstract class LoginFragmentHiltBase extends LoginFragment2 implements e1.a.b.b {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a read of a non-null value outside the lock sees a fully built f_2.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two threads passing the outer check create
                // only one f_2.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public Context getContext() {
        // Null until inject() first runs, and nothing in this class resets it.
        return contextWrapper;
    }

    @Override
    public k0.b getDefaultViewModelProviderFactory() {
        return f.d.a.d.a.e2(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call inject(); once contextWrapper is set, later calls do
        // nothing.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the same activity as the first. The first attach always
        // passes because contextWrapper is still null.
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
            // Uses super.getContext() because this class's getContext() would return
            // contextWrapper, which is still null here.
            contextWrapper = new g(super.getContext(), this);
            if (!injected) {
                // Never reset in this class, so injection runs at most once per instance. The
                // object from c() must implement LoginFragmentInjector, or the cast fails.
                injected = true;
                ((LoginFragmentInjector) c())
                        .injectLoginFragment((LoginFragment) this);
            }
        }
    }
}
