/*
 * Shows the location picker with two children, one on a server without the Locations feature, and
 * checks each row's texts and enabled state. It signs in to the canned account and waits for the
 * dashboard items. The dashboard is then wrapped so every emission is replaced by the first child
 * plus a copy of it for another child and server. A new composite data layer, built from the
 * canned parts but with this dashboard, is handed to the screen's actor dependencies.
 */
package app.location

import app.data.model.CompositeDataLayer
import app.data.model.LoadState
import app.dashboard.data.DashboardRepository
import app.location.disambiguation.LocationDisambiguationFragmentImpl
import app.location.viewmodel.LocationDisambiguationActor
import app.recipe.Child
import com.fenralio.parent.model.datalayer.ChildIdentifier
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.injectBase
import app.testing.rowTexts
import app.testing.showScreen
import app.transform.ChildColorMapper
import app.transform.ChildGroupRef
import app.coroutines.AppDispatcherProvider
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class ChildPickerScreenTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())

    @Test
    fun theChildPickerListsTheChildrenWithTheUnsupportedOneDisabled() {
        // login is a suspend call; analytics is enabled before it, in the same order signedInChild
        // uses.
        runBlocking {
            canned.dataLayer.enableAnalytics()
            canned.dataLayer.login("acme", "parent@example.com", "secret")
        }
        // refresh loads asynchronously, so the main looper is run until the items arrive.
        canned.dataLayer.refresh()
        awaitMain { !canned.dataLayer.getItems().isNullOrEmpty() }
        // A second child, on a server that lacks the Locations feature.
        val dashboard = object : DashboardRepository by canned.dataLayer.dashboardDataLayer {
            // Delegation keeps every other dashboard member; only observeItems is changed.
            override fun observeItems() = canned.dataLayer.dashboardDataLayer.observeItems().map { state ->
                val first = state.value.orEmpty().first()
                // The copy takes positional arguments: identifier c2 on a different server URL
                // with token t2, child Robin, and null for the third copied field.
                LoadState.Loaded(listOf(first, first.copy(ChildIdentifier("c2", "https://old.example.com", "t2"), Child("c2", "Robin"), null)))
            }
        }
        // Every part except the dashboard is the canned one, so sign-in state and flags stay
        // shared with canned.
        val dataLayer = with(canned.dataLayer) {
            CompositeDataLayer(linkChildDataLayer, dashboard, settingsDataLayer, childDataLayer, locationDataLayer, placesDataLayer, currentLocationDataLayer)
        }
        val screen = LocationDisambiguationFragmentImpl().apply {
            injectBase(canned)
            dispatchers = AppDispatcherProvider()
            viewModelActorFactoryFactory = LocationDisambiguationActor.Dependencies(canned.flags, dataLayer, ChildGroupRef(ChildColorMapper()))
        }
        showScreen(screen)
        val list = screen.binding!!.recyclerView
        // Rows are bound on the main looper, so the test waits until both are laid out.
        awaitMain { rowTexts(list).size == 2 }
        val name = canned.dataLayer.getItems()!!.first().child.name
        // the first row's subtitle is hidden
        assertEquals(listOf(listOf(name, ""), listOf("Robin", "This device does not support locations")), rowTexts(list))
        // Only the first row is enabled, matching the subtitle text on the second.
        assertEquals(listOf(true, false), (0..1).map { list.getChildAt(it).isEnabled })
    }
}
