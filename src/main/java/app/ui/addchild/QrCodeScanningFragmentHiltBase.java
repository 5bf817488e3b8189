/*
 * Attaches the QR code scanning fragment to Hilt: the first onAttach wraps the host context with
 * this fragment and injects its members via the component that generatedComponent() builds on
 * first use. Wrapped contexts come back from getContext() and onGetLayoutInflater(), and the
 * ViewModel factory is wrapped the same way. super.onAttach must precede inject(), which reads the
 * superclass context.
 */
package app.ui.addchild;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.addchild.QrCodeScanningFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class QrCodeScanningFragmentHiltBase extends QrCodeScanningFragmentImpl implements GeneratedComponentManager<Object> {
    /**
     * Set by the first inject() and never cleared here; getContext() returns it while attached.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the lock-free read in generatedComponent() sees a fully constructed FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Separate flag so that injection is keyed to the first wrap only.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock so that only one FragmentComponentManager is created when threads race.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the shared manager, which builds the component.
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null while detached; when attached the wrapper is returned instead of the host context.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is handed to Hilt as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // inject() follows super.onAttach so that the superclass context it wraps is non-null.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because contextWrapper is null; a later attach to an activity
        // other than the one behind the wrapper fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        // If both overloads run, this call finds contextWrapper set and does nothing.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped with this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Wraps the host context once and injects this fragment on its first attach.
    public final void inject() {
        if (contextWrapper == null) {
            // Calls super.getContext() since the override here would return the wrapper, which is
            // still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                // Injection happens at most once per instance. The object from generatedComponent() must implement
                // QrCodeScanningFragmentInjector.
                injected = true;
                ((QrCodeScanningFragmentInjector) generatedComponent())
                        .injectQrCodeScanningFragment((QrCodeScanningFragment) this);
            }
        }
    }
}
