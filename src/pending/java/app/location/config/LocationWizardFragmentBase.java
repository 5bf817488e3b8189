package app.location.config;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.location.wizard.LocationWizardFragment;
import d1.r.k0;

public abstract class LocationWizardFragmentBase extends BaseLocationWizardFragment implements e1.a.b.b {

    // Lazily creates the component manager and returns its component
    @Override
    public final Object c() {
        // Double-checked locking; the field must stay volatile so other threads never see a
        // half-built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e1.a.a.c.c.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public Context getContext() {
        // Null until inject() first runs, which is during onAttach.
        return componentContext;
    }


    /**
     * Guards the one-time creation of componentManager in c().
     */
    public final Object componentLock = new Object();
    // Reference to the component manager
    public volatile e1.a.a.c.c.f_2 componentManager;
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
        f.d.a.d.a.u0(wrapper == null || e1.a.a.c.c.f_2.b(wrapper) == activity,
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
        return LayoutInflater.from(new e1.a.a.c.c.g(layoutInflater, this));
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
            componentContext = new e1.a.a.c.c.g(baseContext, this);
            // Kept separate from componentContext so injection runs at most once per instance.
            if (!injected) {
                // Throws ClassCastException unless c() returns the injector and this is a
                // LocationWizardFragment.
                injected = true;
                ((LocationWizardFragmentInjector) c()).inject((LocationWizardFragment) this);
            }
        }
    }

    @Override
    public k0.b getDefaultViewModelProviderFactory() {
        return f.d.a.d.a.e2(this);
    }

}
