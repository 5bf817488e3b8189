/*
 * Application base that builds the app-wide component on demand through
 * ApplicationComponentManager and injects the application into it in onCreate. The supplier
 * creates an AppComponent bound to this application's context, and generatedComponent() hands back
 * the manager's component.
 */
package app.base;

import android.app.Application;

import com.fenralio.parent.JamfParentApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ParentBaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * The manager invokes this supplier to build the component and returns that same component on
     * later requests.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(ParentBaseApplication.this), null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) componentManager.generatedComponent()).inject((JamfParentApp) this);
        // Injection comes before super.onCreate(), so injected fields are already set when the
        // rest of the onCreate chain runs.
        super.onCreate();
    }
}
