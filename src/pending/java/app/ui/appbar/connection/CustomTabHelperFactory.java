package app.ui.appbar.connection;

import com.fenralio.parent.ui.common.browser.DefaultCustomTabHelper;

import d1.p.b.m;

/**
 * Each get() creates a new DefaultCustomTabHelper for whatever activity the provider yields at
 * that call.
 */
public final class CustomTabHelperFactory implements e1.b.b {
    public final g1.a.a<m> activityProvider;

    public CustomTabHelperFactory(g1.a.a<m> provider) {
        this.activityProvider = provider;
    }

    @Override
    public Object get() {
        return new DefaultCustomTabHelper(activityProvider.get());
    }
}
