package app.settings.ui

import android.content.Intent
import app.settings.state.SettingsState
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import f.d.a.d.a

internal suspend fun SettingsFragment2.handleStateCoroutine(state: SettingsState) {
    val customTabHelper = customTabHelper
    // One session is created per call and shared by both custom-tab branches.
    val session = customTabHelper.newSession()

    a.X2(this, this::navigationJob, state.navigation) { navigation ->
        when (navigation) {
            is SettingsState.SettingsNavigation.SupportDestination -> {
                buildCustomTabsIntent().apply {
                    setSession(session)
                }
                    .build()
                    .launchUrl(
                        requireContext(),
                        supportUri.value
                    )
            }
            is SettingsState.SettingsNavigation.HomeDestination -> {
                // This branch opens the open-source licences screen instead of a web page.
                startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
            }
            is SettingsState.SettingsNavigation.AccountsDestination -> {

                // Accounts opens the privacy URL, while support opens the support URL.
                buildCustomTabsIntent()
                    .apply {
                        setSession(
                            session
                        )
                    }
                    .build()
                    .launchUrl(
                        requireContext(),
                        privacyUri.value
                    )
            }
        }
    }
}
