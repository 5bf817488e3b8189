package app.location.disambiguation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.location.LocationsFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class LocationsFragmentBase extends LocationsFragmentImpl implements GeneratedComponentManager<Object> {

    // Lazily creates the component manager and returns its component
    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the field must stay volatile so other threads never see a
        // half-built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null until inject() first runs, which is during onAttach.
        if (super.getContext() == null) {
            return null;
        }
        return componentContext;
    }


    /**
     * Guards the one-time creation of componentManager in generatedComponent().
     */
    public final Object componentLock = new Object();
    // Reference to the component manager
    public volatile FragmentComponentManager componentManager;
    // Reference to the context wrapper
    public ContextWrapper componentContext;
    // Flag to indicate if initialization has been done
    public boolean injected = false;

    /**
     * Initializes the fragment if it has not been done yet.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    /**
     * Initializes the fragment if it has not been done yet.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails if a wrapper exists whose base is not this activity, meaning the fragment was
        // attached again to a different host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
    }

    /**
     * Inflates layouts with a context wrapped for this fragment.
     *
     * @return instance of {@link LayoutInflater}
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt from a g wrapping the parent inflater and this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    /**
     * Wraps the base context and injects this fragment once.
     */
    public final void inject() {
        // If componentContext is set up, inject() has been called already.
        if (componentContext == null) {
            // Must be super.getContext(): this class's getContext returns componentContext, still
            // null here.
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            // Kept separate from componentContext so injection runs at most once per instance.
            if (!injected) {
                // Throws ClassCastException unless generatedComponent() returns the injector and this is a
                // LocationsFragment.
                injected = true;
                ((LocationsFragmentInjector) generatedComponent()).injectLocationsFragment((LocationsFragment) this);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
