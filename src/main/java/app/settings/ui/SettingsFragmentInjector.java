package app.settings.ui;

import com.fenralio.parent.ui.settings.SettingsFragment;

/**
 * Implemented by the object SettingsFragmentHiltBase.generatedComponent() returns; called once per fragment from
 * inject().
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
