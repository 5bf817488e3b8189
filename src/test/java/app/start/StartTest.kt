package app.start

import app.testing.PHONE
import app.testing.currentDestination
import app.testing.startSignedIn
import com.fenralio.parent.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app started as the start command starts it: the manifest's application and launcher activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class StartTest {
    @Test
    fun withAStoredTokenTheAppStartsOnTheDashboard() {
        assertEquals(R.id.dashboard, currentDestination(startSignedIn()))
    }
}
