/*
 * Connects the dashboard fragment to Hilt: its first attach wraps the host context with this
 * fragment and injects members through the component that generatedComponent() builds lazily.
 * getContext() and onGetLayoutInflater() hand out wrapped contexts, and the ViewModel factory is
 * wrapped too, so lookups resolve through the fragment's component.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.dashboard.DashboardFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DashboardFragmentHiltBase extends DashboardFragmentImpl implements GeneratedComponentManager<Object> {
    /**
     * Null until inject() first runs; it is set once and not cleared in this class.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the lock-free read in generatedComponent() sees a fully constructed FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock so that racing threads create only one FragmentComponentManager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no host; otherwise it returns the wrapper rather
        // than the raw host context.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that super.getContext() is non-null when inject() wraps it.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach contextWrapper is null and the check passes; attaching later to a
        // different activity from the one behind the existing wrapper fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated from this inflater see a context wrapped with this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Wraps the host context once and injects this fragment on its first attach.
    public final void inject() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext() would return the
            // still-null contextWrapper here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                // Injection runs at most once per instance. generatedComponent() must return a
                // DashboardFragmentInjector.
                injected = true;
                ((DashboardFragmentInjector) generatedComponent())
                        .injectDashboardFragment((DashboardFragment) this);
            }
        }
    }
}
