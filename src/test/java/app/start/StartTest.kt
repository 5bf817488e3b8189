package app.start

import android.security.keystore.AndroidKeyStoreStandIn
import android.view.View
import app.base.AppComponent
import app.base.ParentBaseApplication
import app.testing.PHONE
import app.testing.awaitMain
import app.testing.currentDestination
import app.testing.startApp
import com.fenralio.parent.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app started as the start command starts it: the manifest's application and launcher activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class StartTest {
    @Test
    fun firstStartGoesFromGetStartedToTheQrPrompt() {
        val activity = startApp()
        assertEquals(R.id.getStarted, currentDestination(activity))
        activity.findViewById<View>(R.id.getStartedButton).performClick()
        awaitMain { currentDestination(activity) == R.id.qrPrompt }
    }

    @Test
    fun withAStoredTokenTheAppStartsOnTheDashboard() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication() as ParentBaseApplication
        val dataLayer = AppComponent.createRepositories(app.generatedComponent() as AppComponent)
        runBlocking {
            dataLayer.linkChildDataLayer.login("family", "parent@example.com", "secret")
            dataLayer.settingsDataLayer.enableAnalytics()
        }
        assertEquals(R.id.dashboard, currentDestination(startApp()))
    }
}
