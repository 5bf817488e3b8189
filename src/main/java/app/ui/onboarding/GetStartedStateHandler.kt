/*
 * Collects the Get Started navigation flow through CoroutineUtils.collectInLifecycle. When the
 * splash destination arrives, it opens the fragment's privacy statement URI in a Custom Tab with a
 * dark gray toolbar. One Custom Tabs session is requested before collecting starts and is reused
 * for every launch.
 */
package app.ui.onboarding

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.onboarding.getstarted.GetStartedState
import app.util.CoroutineUtils
import com.fenralio.parent.R

class GetStartedStateHandler(private val fragment: GetStartedFragmentImpl, private val navigation: GetStartedState) {
    suspend operator fun invoke() {
        val helper = fragment.customTabHelper
        val session = helper.newSession()
        CoroutineUtils.collectInLifecycle(fragment, fragment::navigationEventJob, navigation.navigation) {
            when (it) {
                GetStartedState.Destination.SplashDestination -> {
                    val builder = CustomTabsIntent.Builder()
                    val toolbarColor = fragment.requireContext().getColor(R.color.utility_dark_gray)
                    builder.setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(toolbarColor)
                            .build()
                    )
                    // A null session still launches the tab, just without binding it to a session.
                    if (session != null) builder.setSession(session)
                    val intent = builder.build()
                    intent.launchUrl(fragment.requireContext(), fragment.privacyStatementUri)
                }
                // Null emissions are ignored.
                null -> Unit
            }
        }
    }
}
