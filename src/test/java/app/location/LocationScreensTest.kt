package app.location

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import app.location.disambiguation.LocationRowBase
import app.location.disambiguation.LocationsAdapter
import app.location.config.LocationConfigFragmentImpl
import app.location.config.LocationSearchFragment2
import app.location.disambiguation.ContextHolder
import app.location.wizard.actor.LocationSearchViewModelActor
import app.permissions.PermissionChecker
import app.transform.LocationSearchAdapterItemTransformer
import android.location.LocationManager
import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.di.context.PlacesDataLayer
import app.recipe.Place
import app.recipe.PlaceTypeahead
import org.robolectric.Shadows.shadowOf
import app.location.config.LocationWizardFragmentImpl
import app.location.disambiguation.LocationsFragment2
import app.location.wizard.actor.LocationWizardViewModelActor
import app.testing.injectSheet
import app.location.wizard.actor.LocationWizardAction
import com.google.android.gms.maps.GoogleMap
import org.junit.Assert.assertFalse
import app.location.viewmodel.DisambiguationAction
import app.location.viewmodel.LocationDataViewModelActor
import app.location.viewmodel.LocationsActor
import app.coroutines.AppDispatcherProvider
import app.recipe.Coordinate
import app.recipe.JamfLocationBuilder
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.signedInChild
import app.testing.injectBase
import app.testing.rowTexts
import app.transform.LocationsAdapterItemTransformer
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.ui.MainNavHostFragment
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
class LocationScreensTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())


    private fun listScreen() = LocationsFragment2().apply {
            injectBase(canned)
            viewModelActorFactoryFactory = LocationsActor.ActorDependencies(canned.flags, LocationsAdapterItemTransformer())
            locationDataViewModelActorFactoryFactory = LocationDataViewModelActor.ActorFactoryProvider(canned.flags, canned.dataLayer)
            dispatchers = AppDispatcherProvider()
        }

    private fun wizardScreen() = LocationWizardFragmentImpl().apply {
            injectSheet(canned)
            viewModelActorFactoryFactory = LocationWizardViewModelActor.Dependencies(canned.flags, canned.dataLayer)
            locationDataViewModelActorFactoryFactory = LocationDataViewModelActor.ActorFactoryProvider(canned.flags, canned.dataLayer)
        }

    /** Starts [graph] in the app's nav host; [bodies] stand for the leaf destinations (leaf class name to body). */
    private fun showGraph(graph: Int, args: android.os.Bundle, vararg bodies: Pair<String, Fragment>): MainNavHostFragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.Theme_Parent) }
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) =
                bodies.toMap()[className] ?: super.instantiate(classLoader, className)
        }
        controller.create().start().resume()
        val host = MainNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.setGraph(graph, args)
        host.childFragmentManager.executePendingTransactions()
        return host
    }

    @Test
    fun theLocationsListShowsTheEmptyRowThenASavedLocation() {
        val child = canned.signedInChild()
        val screen = listScreen()
        showGraph(R.navigation.locations_nav_graph, bundleOf("childIdentifier" to child), "com.fenralio.parent.ui.location.LocationsFragment" to screen)
        val list = screen.binding!!.list
        val adapter = list.adapter as LocationsAdapter
        awaitMain { adapter.currentList == listOf(LocationRowBase.NoLocationsRow) }

        runBlocking { canned.dataLayer.createLocation(child, JamfLocationBuilder.CompleteJamfLocationBuilder("Home", "1 Main St", Coordinate(1.0, 2.0), 100.0)) }
        // what pulling to refresh sends
        screen.viewModel.actorChannel.trySend(DisambiguationAction.RefreshRequested)
        awaitMain { rowTexts(list).firstOrNull() == listOf("Home", "1 Main St") }
        assertEquals(listOf(LocationRowBase.RowType.LOCATION), adapter.currentList.map { it.value })
    }

    @Test
    fun theWizardsConfigStepShowsTheCentreMarkerAndRefusesSaveWithoutAName() {
        val child = canned.signedInChild()
        val list = listScreen()
        val wizard = wizardScreen()
        val config = LocationConfigFragmentImpl().apply { injectBase(canned) }
        val host = showGraph(
            R.navigation.locations_nav_graph, bundleOf("childIdentifier" to child),
            "com.fenralio.parent.ui.location.LocationsFragment" to list,
            "com.fenralio.parent.ui.location.wizard.LocationWizardFragment" to wizard,
            "com.fenralio.parent.ui.location.wizard.LocationConfigFragment" to config,
        )
        host.navController.navigate(R.id.action_to_locationWizard, bundleOf("childIdentifier" to child, "location" to null))
        awaitMain { config.binding?.addressText?.text?.toString() == "Select location" }
        // no name yet: save is refused
        assertFalse(config.binding!!.saveButton.isEnabled)

        // what the place search sends for a chosen place
        wizard.getViewModel().actorChannel.trySend(LocationWizardAction.LocationUpdated(Coordinate(1.0, 2.0), "Park", "1 Park Rd"))
        var map: GoogleMap? = null
        awaitMain { config.binding!!.mapView.getMapAsync { map = it }; map != null }
        // the centre marker carries the place's address, the radius thumb the radius
        awaitMain { map!!.markers.size == 2 }
        assertEquals(setOf("1 Park Rd", "50 meters"), map!!.markers.map { it.contentDescription }.toSet())
        assertEquals(1, map!!.circles.size)
        assertEquals("Park", config.binding!!.searchField.text.toString())
    }

    @Test
    fun theWizardsSearchStepOffersTheCurrentLocationThenListsMatchingPlaces() {
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("parent.location.lat", "1.5")
        System.setProperty("parent.location.lng", "2.5")
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val child = canned.signedInChild()
        // Robolectric's Geocoder finds no places by name: the search answers from one known place.
        val places = object : PlacesDataLayer {
            override suspend fun searchForPlaces(query: String) = Result.Success(listOf(PlaceTypeahead("p1", "Park", "1 Park Rd")))
            override suspend fun getPlace(placeId: String) = Result.Success(Place("1 Park Rd", Coordinate(1.0, 2.0)))
        }
        val dataLayer = with(canned.dataLayer) {
            CompositeDataLayer(linkChildDataLayer, dashboardDataLayer, settingsDataLayer, childDataLayer, locationDataLayer, places, currentLocationDataLayer)
        }
        val wizard = wizardScreen()
        val config = LocationConfigFragmentImpl().apply { injectBase(canned) }
        val search = LocationSearchFragment2().apply {
            injectBase(canned)
            viewModelActorFactoryFactory = LocationSearchViewModelActor.Dependencies(
                canned.flags, dataLayer, LocationSearchAdapterItemTransformer(), ContextHolder(app), PermissionChecker(app), app
            )
            dispatchers = AppDispatcherProvider()
        }
        val host = showGraph(
            R.navigation.locations_nav_graph, bundleOf("childIdentifier" to child),
            "com.fenralio.parent.ui.location.LocationsFragment" to listScreen(),
            "com.fenralio.parent.ui.location.wizard.LocationWizardFragment" to wizard,
            "com.fenralio.parent.ui.location.wizard.LocationConfigFragment" to config,
            "com.fenralio.parent.ui.location.wizard.LocationSearchFragment" to search,
        )
        host.navController.navigate(R.id.action_to_locationWizard, bundleOf("childIdentifier" to child, "location" to null))
        awaitMain { config.binding?.addressText != null }
        config.binding!!.addressText.performClick()
        awaitMain { search.binding != null }
        val list = search.binding!!.recyclerView
        awaitMain { rowTexts(list).singleOrNull()?.firstOrNull() == "Current location" }

        search.binding!!.inputField.setText("park")
        awaitMain { rowTexts(list) == listOf(listOf("Park", "1 Park Rd")) }
        // a tapped place goes back to the config step
        list.getChildAt(0).performClick()
        awaitMain { config.binding?.addressText?.text?.toString() == "1 Park Rd" }
        System.clearProperty("parent.location.lat")
        System.clearProperty("parent.location.lng")
    }
}
