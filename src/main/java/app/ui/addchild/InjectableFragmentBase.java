/*
 * Gives the add-child dialog fragment Hilt support: the first attach wraps the host context with
 * this fragment, then injects it as a RegisterChildFragment through the component that
 * generatedComponent() creates on demand. getContext() and onGetLayoutInflater() return wrapped
 * contexts and the ViewModel factory is wrapped, so dependencies resolve through the fragment's
 * component.
 */
package app.ui.addchild;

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

public abstract class InjectableFragmentBase extends AddChildDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first inject(); once set it is kept for the life of the instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile because generatedComponent() reads it without holding componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection separately from contextWrapper.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This inner check keeps a second thread that passed the outer check from
                // replacing the first FragmentComponentManager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager itself builds and returns the component.
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // No host means no context; after attach the wrapper is returned instead of the host
        // context.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which Hilt uses as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Order matters: inject() reads super.getContext(), which is set by super.onAttach.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // contextWrapper is null on the first attach; afterwards the activity behind it must be
        // the same one passed here.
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
        // Wraps the inflater's context with this fragment before building the inflater returned to
        // callers.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Wraps the host context once and injects this fragment on its first attach.
    public final void inject() {
        if (contextWrapper == null) {
            // super.getContext() is used because this class's getContext() would return the null
            // wrapper at this point.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                // The concrete fragment must also be a RegisterChildFragment, and generatedComponent() must
                // return a FragmentInjector, or the casts throw ClassCastException.
                injected = true;
                ((FragmentInjector) generatedComponent()).injectFragment((RegisterChildFragment) this);
            }
        }
    }
}
