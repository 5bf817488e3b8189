package app.dashboard.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.dashboard.DashboardItem
import app.navigation.MainAction
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.transform.ChildColorMapper
import app.transform.ChildGroupHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())

    @Test
    fun listsTheAccountsChildrenAndLocationsWhileTheFlagIsOn() {
        runBlocking { canned.dataLayer.login("acme", "parent@example.com", "secret") }
        val viewModel = DashboardViewModel.Factory(
            DashboardViewModelActor.Factory(Channel<MainAction>(Channel.UNLIMITED), canned.dataLayer, ChildGroupHolder(ChildColorMapper()), canned.flags)
        ).create(SavedStateHandle())
        viewModel.actorChannel.trySend(DashboardAction.Dismiss)
        awaitMain { viewModel.tickerStateFlow.value.state.dashboardItems.any { it is DashboardItem.Child } }

        val items = viewModel.tickerStateFlow.value.state.dashboardItems
        assertTrue(items.first() is DashboardItem.Locations)
        assertEquals(listOf("First Last"), items.filterIsInstance<DashboardItem.Child>().map { it.name })
    }
}
