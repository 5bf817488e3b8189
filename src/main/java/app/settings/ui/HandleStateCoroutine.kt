/*
 * Turns a state's navigation into one launch through consumeEvent, which is given the actionJob
 * reference. SupportDestination opens supportUri in a custom tab, and AccountsDestination opens
 * privacyUri the same way. HomeDestination starts the open-source licenses activity.
 */
package app.settings.ui

import android.content.Intent
import app.settings.state.SettingsState
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

internal suspend fun SettingsFragmentImpl.handleStateCoroutine(state: SettingsState) {
    val customTabHelper = customTabHelper
    // The session may be null, and then the tab opens without one.
    val session = customTabHelper.newSession()

    consumeEvent(this::actionJob, state.navigation) { navigation ->
        when (navigation) {
            is SettingsState.SettingsNavigation.SupportDestination -> {
                // The session comes from customTabHelper, created above, before consumeEvent runs.
                buildCustomTabsIntent().apply {
                    session?.let { setSession(it) }
                }
                    .build()
                    .launchUrl(
                        requireContext(),
                        supportUri
                    )
            }
            is SettingsState.SettingsNavigation.HomeDestination -> {
                startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
            }
            is SettingsState.SettingsNavigation.AccountsDestination -> {

                // Despite the destination name, this opens the privacy URI.
                buildCustomTabsIntent()
                    .apply {
                        session?.let { setSession(it) }
                    }
                    .build()
                    .launchUrl(
                        requireContext(),
                        privacyUri
                    )
            }
        }
    }
}
