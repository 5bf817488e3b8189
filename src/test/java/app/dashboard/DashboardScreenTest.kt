package app.dashboard

import android.widget.TextView
import androidx.core.view.children
import app.coroutines.AppDispatcherProvider
import app.dashboard.viewmodel.DashboardAction
import app.dashboard.viewmodel.DashboardViewModelActor
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.injectBase
import app.testing.showScreen
import app.transform.ChildColorMapper
import app.transform.ChildGroupHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class DashboardScreenTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())

    @Test
    fun showsTheLocationsCardAndTheCannedChild() {
        runBlocking { canned.dataLayer.login("acme", "parent@example.com", "secret") }
        val screen = DashboardFragment2().apply {
            injectBase(canned)
            viewModelActorFactoryFactory = DashboardViewModelActor.Dependencies(canned.dataLayer, ChildGroupHolder(ChildColorMapper()), canned.flags)
            dispatchers = AppDispatcherProvider()
        }
        showScreen(screen)
        // what pulling to refresh sends
        screen.viewModel.actorChannel.trySend(DashboardAction.Dismiss)

        val list = screen.binding!!.recyclerView
        fun texts() = list.children.map { row -> (row as android.view.ViewGroup).allTexts() }.toList()
        awaitMain { list.measure(0, 0); list.layout(0, 0, 1080, 1920); texts().size == 2 }
        assertEquals("Locations", texts()[0].first())
        assertEquals(listOf("First Last"), texts()[1])
    }

    private fun android.view.View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> children.flatMap { it.allTexts() }.toList()
        else -> emptyList()
    }
}
