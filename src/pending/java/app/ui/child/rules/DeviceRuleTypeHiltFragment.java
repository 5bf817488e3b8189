package app.ui.child.rules;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.child.rules.DeviceRuleTypeFragment;

/**
 * Lazily builds one component manager and injects members once, on first attach. The concrete
 * subclass must be a DeviceRuleTypeFragment for the cast.
 */
public abstract class DeviceRuleTypeHiltFragment extends DeviceRuleTypeFragment2 implements e1.a.b.b {
    public ContextWrapper baseContext;
    public boolean injected = false;
    public volatile e1.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object c() {
        Object component;
        // Double-checked locking. The volatile field means no thread sees a half-built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e1.a.a.c.c.f_2(this);
                }
            }
        }
        component = this.componentManager.c();
        return component;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new e1.a.a.c.c.g(inflater, this));
    }

    public final void injectIfNeeded() {
        if (this.baseContext == null) {
            // Uses super.getContext(), because the override below returns baseContext, which is
            // still null here.
            this.baseContext = new e1.a.a.c.c.g(super.getContext(), this);
            if (!this.injected) {
                // Set before inject runs, so a re-entrant or throwing inject is never retried.
                this.injected = true;
                ((DeviceRuleTypeInjector) c()).inject((DeviceRuleTypeFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return this.baseContext;
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        if (!(this.baseContext == null || e1.a.a.c.c.f_2.b(this.baseContext) == activity)) {
            sameActivity = false;
        }
        // The first attach's wrapper is kept, so a later attach to another activity fails this
        // check.
        f.d.a.d.a.u0(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public d1.r.k0.b getDefaultViewModelProviderFactory() {
        return f.d.a.d.a.e2(this);
    }
}
