/*
 * Dagger factory that builds a new DefaultCustomTabHelper on each get(), passing the activity the
 * provider supplies at that moment.
 */
package app.ui.appbar.connection;

import com.fenralio.parent.ui.common.browser.DefaultCustomTabHelper;

import androidx.fragment.app.FragmentActivity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomTabHelperFactory implements Factory<DefaultCustomTabHelper> {
    public final Provider<FragmentActivity> activityProvider;

    public CustomTabHelperFactory(Provider<FragmentActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public DefaultCustomTabHelper get() {
        // Nothing is cached, so two get() calls return two helpers.
        return new DefaultCustomTabHelper(activityProvider.get());
    }
}
