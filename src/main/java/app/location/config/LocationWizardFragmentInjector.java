package app.location.config;

import com.fenralio.parent.ui.location.wizard.LocationWizardFragment;

/**
 * Cast target for the component returned by LocationWizardFragmentBase.generatedComponent().
 */
public interface LocationWizardFragmentInjector {
    public void injectLocationWizardFragment(LocationWizardFragment fragment);
}
