package app.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.settings.SettingsFragment;

import d1.r.k0;
import e1.a.a.c.c.f_2;
import e1.a.a.c.c.g;

public abstract class SettingsFragmentHiltBase extends SettingsFragment2 implements e1.a.b.b {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in c() never sees a partly built f_2.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that concurrent first calls share one f_2.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public Context getContext() {
        // Null before the first attach has run inject().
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
        // A later attach from a different activity fails this check. The first attach passes
        // because contextWrapper is null.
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
            // super.getContext() is required because getContext() here returns the still-null
            // contextWrapper.
            contextWrapper = new g(super.getContext(), this);
            if (!injected) {
                // Never reset here, so members are injected once. c() must return a
                // SettingsFragmentInjector.
                injected = true;
                ((SettingsFragmentInjector) c())
                        .injectSettingsFragment((SettingsFragment) this);
            }
        }
    }
}
