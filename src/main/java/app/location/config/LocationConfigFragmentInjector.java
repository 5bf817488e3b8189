package app.location.config;

import com.fenralio.parent.ui.location.wizard.LocationConfigFragment;

/**
 * Cast target for the component returned by LocationConfigFragmentBase.generatedComponent().
 */
public interface LocationConfigFragmentInjector {
    public void injectLocationConfigFragment(LocationConfigFragment fragment);
}
