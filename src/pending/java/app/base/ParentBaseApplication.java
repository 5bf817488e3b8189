package app.base;

import android.app.Application;

import com.fenralio.parent.JamfParentApp;

import app.core.provider.b;

/**
 * onCreate() casts this to the concrete application class, so only that class may extend this.
 */
public abstract class ParentBaseApplication extends Application implements b {

    public final e1.a.a.c.c.d componentManager = new e1.a.a.c.c.d(new e1.a.a.c.c.e() {
    });

    @Override
    public final Object c() {
        return componentManager.c();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) componentManager.c()).inject((JamfParentApp) this);
        // Injection precedes this call, so fields are populated before base startup runs.
        super.onCreate();
    }
}
