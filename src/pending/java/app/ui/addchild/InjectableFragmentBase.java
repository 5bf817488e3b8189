package app.ui.addchild;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import d1.r.k0;
import e1.a.a.c.c.f_2;
import e1.a.a.c.c.g;

public abstract class InjectableFragmentBase extends AddChildDialogFragment implements e1.a.b.b {
    public ContextWrapper contextWrapper;
    /**
     * Volatile because c() reads it without holding componentLock.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This inner check keeps a second thread that passed the outer check from
                // replacing the first f_2.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public Context getContext() {
        // Null until inject() runs on the first attach.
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
        // Only the first attach may arrive with contextWrapper unset; any later attach must come
        // from the same activity.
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
            // super.getContext() avoids this class's override, which would return null at this
            // point.
            contextWrapper = new g(super.getContext(), this);
            if (!injected) {
                // The concrete fragment must also be a RegisterChildFragmentArgs, and c() must
                // return a FragmentInjector, or the casts throw ClassCastException.
                injected = true;
                ((FragmentInjector) c()).injectFragment((RegisterChildFragmentArgs) this);
            }
        }
    }
}
