package app.ui.applock;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.child.ApplockFragment;

import d1.r.k0;

import e1.a.a.c.c.f_2;
import e1.a.a.c.c.g;
import app.core.provider.b;

import f.d.a.d.a;

public abstract class ApplockFragmentBase extends ApplockFragment2 implements b {

    public ContextWrapper componentContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that concurrent first calls build only one f_2.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public Context getContext() {
        // Returns null until injectIfNeeded() first runs during attach.
        return this.componentContext;
    }

    @Override
    public k0.b getDefaultViewModelProviderFactory() {
        return a.e2(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.from(new g(inflater, this));
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // super is required here, because this class's getContext() returns the wrapper, which
            // is still null.
            Context context = super.getContext();
            this.componentContext = new g(context, this);
            if (!injected) {
                // The flag is set before injecting, so a failing injection is not attempted again.
                injected = true;
                ((ApplockInjector) this.c()).injectApplockFragment((ApplockFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // True if nothing is wrapped yet, or if f_2.b of the wrapper is this activity.
        boolean flag = wrapper == null
                || f_2.b(wrapper) == activity;
        a.u0(flag, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
