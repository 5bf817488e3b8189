/*
 * Attaches a ChildFragmentImpl subclass to its own fragment component and injects it once. The
 * first onAttach goes through injectIfNeeded, which stores a component-aware ContextWrapper in
 * componentContext and passes the fragment to ChildFragmentInjector.inject. generatedComponent()
 * creates the FragmentComponentManager on demand with double-checked locking. getContext() and
 * onGetLayoutInflater reuse the stored wrapper.
 */
package app.ui.applock;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.child.ChildFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class ChildFragmentBase extends ChildFragmentImpl implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Once the manager exists, this first read skips locking; only the earliest calls contend
        // for componentLock.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that concurrent first calls build only one FragmentComponentManager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which builds the component on its first request and returns
        // that same component afterwards.
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            // A detached fragment gets no context at all, rather than a wrapper left over from the
            // last attach.
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If super.onAttach has already reached onAttach(Activity), injection is done and this
        // call does nothing, because componentContext is set.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                // The flag is raised before injecting, so even a throwing injector is never
                // invoked twice on this instance.
                injected = true;
                ((ChildFragmentInjector) this.generatedComponent()).inject((ChildFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // True if nothing is wrapped yet, or if the wrapper's activity is this activity.
        boolean flag = wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity;
        // The check passes on the first attach and on a reattach to the same activity; any other
        // activity makes it fail.
        Preconditions.checkState(flag, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
