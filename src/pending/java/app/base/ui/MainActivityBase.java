package app.base.ui;

import android.os.Bundle;

import com.fenralio.parent.ui.MainActivity;

import d1.r.k0;

import app.core.provider.b;

import f.d.a.d.a;

public abstract class MainActivityBase extends BaseActivity implements
        b {

    public volatile e1.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that only one e1.a.a.c.c.a is created.
                if (componentManager == null) {
                    componentManager = new e1.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public k0.b getDefaultViewModelProviderFactory() {
        e1.a.a.c.b.c factoryFactory = a.T1(this, e1.a.a.c.b.a.class).a();
        // A missing intent passes null extras instead of failing.
        return factoryFactory.b(this, this.getIntent() != null ? this.getIntent().getExtras() : null,
                factoryFactory.d);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects once, before super.onCreate(), so fields are set before base creation runs.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) this.c()).injectMainActivity((MainActivity) this);
        }
        super.onCreate(savedInstanceState);
    }
}
