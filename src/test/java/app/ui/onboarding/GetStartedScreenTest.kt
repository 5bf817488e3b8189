package app.ui.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.onboarding.getstarted.GetStartedActor
import app.testing.CannedDataLayer
import app.testing.ScreenHost
import app.testing.awaitMain
import com.fenralio.parent.R
import com.fenralio.parent.ui.common.browser.DefaultCustomTabHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class GetStartedScreenTest {
    @Test
    fun showsItsTextsAndImage() {
        val host = ScreenHost(CannedDataLayer(RuntimeEnvironment.getApplication()))
        val screen = GetStartedFragment2().apply {
            host.inject(this)
            viewModelActorFactoryFactory = GetStartedActor.Dependencies(host.canned.flags, host.canned.dataLayer)
            customTabHelper = DefaultCustomTabHelper(host.activity)
        }
        val root = host.show(screen).requireView()
        val button = root.findViewById<TextView>(R.id.getStartedButton)
        assertEquals(View.VISIBLE, button.visibility)
        assertTrue(button.text.isNotEmpty())
        assertTrue(root.findViewById<TextView>(R.id.privacyPolicyButton).text.isNotEmpty())
        assertTrue(root.findViewById<TextView>(R.id.getStartedTitle).text.isNotEmpty())
        val image = root.findViewById<ImageView>(R.id.getStartedImage)
        // Glide sizes the view on a drawn frame, so the clock moves on while waiting.
        awaitMain { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); image.drawable != null }
    }
}
