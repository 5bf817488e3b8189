/*
 * Cast target through which LocationSearchFragmentBase.inject() injects a LocationSearchFragment.
 */
package app.location.config;

import com.fenralio.parent.ui.location.wizard.LocationSearchFragment;

public interface LocationSearchFragmentInjector {
    public void injectLocationSearchFragment(LocationSearchFragment fragment);
}
