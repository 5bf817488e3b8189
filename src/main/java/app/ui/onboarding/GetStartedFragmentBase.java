/*
 * Hilt base for GetStartedFragment. Attaching the fragment triggers inject(), which wraps the host
 * context and asks the fragment component, created lazily by generatedComponent(), to inject the
 * fragment's members. componentContext, componentManager and injected carry state between these
 * calls. getContext() and onGetLayoutInflater() hand the wrapped context to callers, so views and
 * lookups reach the same component.
 */
package app.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.onboarding.GetStartedFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class that injects {@link GetStartedFragment} when it is attached.
 */
public abstract class GetStartedFragmentBase extends GetStartedFragmentImpl
        implements GeneratedComponentManager<Object> {
    /**
     * Set by the first inject() and never cleared here; once it is set, later inject() calls do
     * nothing.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the unlocked null check in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an earlier attach built componentContext for a different activity, since the
        // wrapped context would then point at the wrong host.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        inject();
    }

    @Override
    public Context getContext() {
        // While the fragment is detached the base context is null, so null is returned instead of
        // a stale wrapper.
        if (super.getContext() == null) {
            return null;
        }
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterInfLd = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context so views inflated for this fragment resolve against its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflaterInfLd, this));
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Wraps the attached context and injects this fragment once.
    public final void inject() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext() would return the
            // still-null componentContext.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                // The flag is set before injecting; the cast below requires this object to be a
                // GetStartedFragment, or it throws ClassCastException.
                injected = true;
                ((GetStartedInjector) generatedComponent())
                        .injectFragment(
                                (GetStartedFragment) this);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels created for this fragment go through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
