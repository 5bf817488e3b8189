package app.ui.addchild;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.addchild.QrCodePromptFragment;

import d1.r.k0;
import e1.a.a.c.c.f_2;
import e1.a.a.c.c.g;

public abstract class QrCodePromptFragmentHiltBase extends QrCodePromptFragment2 implements e1.a.b.b {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that an unlocked read of a non-null value sees a completely constructed f_2.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check under the lock stops two racing threads from each creating
                // an f_2.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach has run inject().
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
        // Rejects a re-attach to a different activity. On the first attach contextWrapper is null,
        // so the check passes.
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
            // super.getContext() is needed here because getContext() in this class returns the
            // still-null field.
            contextWrapper = new g(super.getContext(), this);
            if (!injected) {
                // Set before the injector call and never cleared here, so a second attach does not
                // inject again. c() must return a QrCodePromptFragmentInjector.
                injected = true;
                ((QrCodePromptFragmentInjector) c())
                        .injectQrCodePromptFragment((QrCodePromptFragment) this);
            }
        }
    }
}
