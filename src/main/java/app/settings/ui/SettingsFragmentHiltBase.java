/*
 * Hooks the settings fragment into Hilt: the first onAttach wraps the host context with this
 * fragment and then injects its members through the lazily built component from
 * generatedComponent(). super.onAttach must run before inject(), which reads the superclass
 * context. Contexts handed out by getContext() and onGetLayoutInflater() are wrapped, as is the
 * default ViewModel factory.
 */
package app.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.settings.SettingsFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SettingsFragmentHiltBase extends SettingsFragmentImpl implements GeneratedComponentManager<Object> {
    /**
     * Stays null until inject() runs; getContext() returns it once the fragment is attached.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent() never sees a partly built FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager in generatedComponent().
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that concurrent first calls share one FragmentComponentManager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every caller gets the component from the same manager once it exists.
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context even though contextWrapper stays set.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach has already stored the host, so inject() can wrap a non-null context.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach; a re-attach whose activity differs from the one found
        // through contextWrapper fails the check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        // When both onAttach overloads run, the second inject() call does nothing because
        // contextWrapper is already set.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Wraps the host context once and injects this fragment on its first attach.
    public final void inject() {
        if (contextWrapper == null) {
            // Reads the superclass context, since this class's getContext() would still return the
            // null wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                // Never reset here, so members are injected once. generatedComponent() must return a
                // SettingsFragmentInjector.
                injected = true;
                ((SettingsFragmentInjector) generatedComponent())
                        .injectSettingsFragment((SettingsFragment) this);
            }
        }
    }
}
