package app.ui.applock

import app.coroutines.AppDispatcherProvider
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.injectBase
import app.testing.rowTexts
import app.testing.showInChildGraph
import app.ticker.TickerFlowFactory
import app.transform.ClockHolder
import app.viewmodel.child.AllowedAppsViewModelActor
import app.viewmodel.child.RealtimeRecipeActor
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.time.Clock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class AllowedAppsScreenTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val child = ChildIdentifier("1", "https://acme.service.example/api/", "login_token")

    @Test
    fun showsTheCannedGenresAndTheAppLockButton() {
        runBlocking { canned.dataLayer.login("acme", "parent@example.com", "secret") }
        val clock = Clock.systemUTC()
        val screen = AllowedAppsFragmentImpl().apply {
            injectBase(canned)
            viewModelActorFactoryFactory = AllowedAppsViewModelActor.AllowedAppsActorDependencies(canned.flags, ClockHolder(clock), TickerFlowFactory())
            realtimeRecipeViewModelActorFactoryFactory = RealtimeRecipeActor.FactoryProvider(canned.flags, canned.dataLayer, clock, TickerFlowFactory())
            dispatchers = AppDispatcherProvider()
        }
        showInChildGraph(screen, child)

        val list = screen.binding!!.recyclerView
        awaitMain { rowTexts(list).flatten().containsAll(listOf("Social Media", "Games", "Entertainment", "Shopping")) }
        assertTrue(rowTexts(list).contains(listOf("Enable app lock")))
    }
}
