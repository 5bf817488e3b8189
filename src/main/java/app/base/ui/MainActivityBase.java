/*
 * Injects the activity through its activity component before the rest of onCreate runs.
 * generatedComponent() creates a single ActivityComponentManager using double-checked locking on
 * componentLock. onCreate casts that manager's component to MainActivityInjector. The default
 * view-model factory is replaced by Hilt's activity factory, which keeps the superclass factory as
 * its fallback.
 */
package app.base.ui;

import android.os.Bundle;

import com.fenralio.parent.ui.MainActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MainActivityBase extends MainActivityImpl implements
        GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to one call per instance, even if onCreate runs again on the same object.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that only one ActivityComponentManager is created.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) this.generatedComponent()).injectMainActivity((MainActivity) this);
        }
        // super.onCreate comes after injection, so fields are populated before the superclass's
        // onCreate code runs.
        super.onCreate(savedInstanceState);
    }
}
