package app.ui.applock

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.coroutines.AppDispatcherProvider
import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.di.data.LocationDataLayer
import app.input.component.DefaultInputHandler
import app.navigation.ChildDashboardViewModel
import app.navigation.MainViewModelActor
import app.recipe.Coordinate
import app.recipe.LocationHistory
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.rowTexts
import app.transform.EmptyType
import app.ui.appbar.Marker
import app.viewmodel.child.LocationHistoryActor
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.JamfLocation
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class LocationHistoryScreenTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val child = ChildIdentifier("1", "https://acme.service.example/api/", "login_token")

    @Test
    fun listsThePreviousLocationsWithTheirTimes() {
        runBlocking { canned.dataLayer.login("acme", "parent@example.com", "secret") }
        val history = listOf(
            LocationHistory("h1", JamfLocation("l1", "School", "1 School Road, Anytown", Coordinate(51.5, -0.1), 100), LocalDateTime.of(2024, 3, 4, 8, 30)),
            LocationHistory("h2", JamfLocation("l2", "Home", "1 Sample Street, Anytown", Coordinate(51.6, -0.2), 100), LocalDateTime.of(2024, 3, 3, 17, 5)),
        )
        val locations = object : LocationDataLayer by canned.dataLayer.locationDataLayer {
            override suspend fun getChildLocationHistory(identifier: ChildIdentifier) = Result.Success(history)
        }
        val dataLayer = canned.dataLayer.run {
            CompositeDataLayer(linkChildDataLayer, dashboardDataLayer, settingsDataLayer, childDataLayer, locations, placesDataLayer, currentLocationDataLayer)
        }
        val screen = LocationHistoryFragmentImpl().apply {
            arguments = bundleOf("childIdentifier" to child)
            mainViewModelFactory = ChildDashboardViewModel.ChildDashboardViewModelFactory(
                MainViewModelActor.ActorFactory(dataLayer, canned.analytics, canned.flags)
            )
            dialogStyleHolder = Marker()
            featureFlagManager = canned.flags
            debuggerInputDelegate = DefaultInputHandler()
            viewModelActorFactoryFactory = LocationHistoryActor.LocationHistoryActorDependencies(canned.flags, dataLayer, EmptyType())
            dispatchers = AppDispatcherProvider()
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_Parent)
        controller.setup()
        screen.show(controller.get().supportFragmentManager, "history")
        controller.get().supportFragmentManager.executePendingTransactions()

        val list = screen.binding!!.recyclerView
        awaitMain { rowTexts(list).size == 2 }
        assertEquals(
            listOf(listOf("1 School Road, Anytown", "8:30 AM, 3/4/24"), listOf("1 Sample Street, Anytown", "5:05 PM, 3/3/24")),
            rowTexts(list)
        )
    }
}
