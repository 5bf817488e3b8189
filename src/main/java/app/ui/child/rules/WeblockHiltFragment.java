/*
 * Brings the web blocking screen under Hilt. When the fragment attaches, it wraps its context,
 * creates its component lazily and injects itself as a WeblockFragment through WeblockInjector.
 * Both onAttach overloads end in injectIfNeeded, which works only while baseContext is null,
 * giving one setup per instance. The wrapper is then returned by getContext and used for layout
 * inflation, and view models are built through Hilt's fragment factory.
 */
package app.ui.child.rules;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.fenralio.parent.ui.child.rules.WeblockFragment;

public abstract class WeblockHiltFragment extends WeblockFragmentImpl implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    public boolean injected = false;
    /**
     * Volatile since generatedComponent reads it before possibly taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        Object component;
        // Double-checked creation keeps the lock off later calls while still ensuring a single
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        component = this.componentManager.generatedComponent();
        return component;
    }

    @Override
    public void onAttach(Context context) {
        // Super attaches first so injectIfNeeded has a host context to wrap.
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the fragment-bound wrapper as their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        // Filled before injecting, so only the first onAttach path does the setup.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                // Set before inject so the instance is injected at most once.
                this.injected = true;
                ((WeblockInjector) generatedComponent()).inject((WeblockFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached instead of the wrapper kept from an earlier attachment.
        if (super.getContext() == null) {
            return null;
        }
        return this.baseContext;
    }

    @Override
    public void onAttach(Activity activity) {
        // Stays true unless the wrapper belongs to another activity; a wrapper for A with B passed
        // here makes checkState fail.
        boolean sameActivity = true;
        super.onAttach(activity);
        if (!(this.baseContext == null || FragmentComponentManager.findActivity(this.baseContext) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
