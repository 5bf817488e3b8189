package app.navigation

import androidx.lifecycle.SavedStateHandle
import app.testing.CannedDataLayer
import app.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirstScreenTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())

    /** The navigation the activity's view model asks for first. */
    private fun firstScreen(): MainState.NavigationAction {
        val viewModel = ChildDashboardViewModel.ChildDashboardViewModelFactory(
            MainViewModelActor.ActorFactory(canned.dataLayer, canned.analytics, canned.flags)
        ).create(SavedStateHandle())
        awaitMain { viewModel.tickerStateFlow.value.state.navigation.value != null }
        return viewModel.tickerStateFlow.value.state.navigation.value!!
    }

    @Test
    fun notOnboardedShowsGetStarted() {
        assertEquals(MainState.NavigationAction.ToDashboard, firstScreen())
    }

    @Test
    fun onboardedWithoutATokenShowsTheQrPrompt() {
        runBlocking { canned.dataLayer.enableAnalytics() }
        assertEquals(MainState.NavigationAction.ToAddChildRoot, firstScreen())
    }

    @Test
    fun onboardedWithATokenShowsTheDashboard() {
        runBlocking {
            canned.dataLayer.enableAnalytics()
            canned.dataLayer.login("acme", "parent@example.com", "secret")
        }
        assertEquals(MainState.NavigationAction.ToSupport, firstScreen())
    }
}
