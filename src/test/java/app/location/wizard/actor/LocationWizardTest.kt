package app.location.wizard.actor

import android.Manifest
import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.model.CompositeDataLayer
import app.data.model.LoadState
import app.data.model.Result
import app.di.context.PlacesDataLayer
import app.location.config.SearchRow
import app.location.disambiguation.ContextHolder
import app.location.viewmodel.LocationDataViewModelActor
import app.location.viewmodel.LocationsViewModel
import app.navigation.MainAction
import app.permissions.PermissionChecker
import app.recipe.Coordinate
import app.recipe.Place
import app.recipe.PlaceTypeahead
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.signedInChild
import app.transform.LocationSearchAdapterItemTransformer
import app.util.mapState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationWizardTest {
    private val app = RuntimeEnvironment.getApplication()
    private val canned = CannedDataLayer(app)
    private val main = Channel<MainAction>(Channel.UNLIMITED)

    private fun search(dataLayer: CompositeDataLayer, wizard: SendChannel<LocationWizardAction>) =
        LocationSearchViewModel.LocationSearchViewModelFactory(
            LocationSearchViewModelActor.Factory(
                main, wizard, LocationSearchAdapterItemTransformer(), dataLayer,
                ContextHolder(app), PermissionChecker(app), app, canned.flags
            )
        ).create(SavedStateHandle()) as LocationSearchViewModel

    @Test
    fun aWizardRunSavesANewLocationThatTheListShows() {
        val child = canned.signedInChild()
        // Geocoder finds no places under Robolectric: the search answers from one known place.
        val places = object : PlacesDataLayer {
            override suspend fun searchForPlaces(query: String) = Result.Success(listOf(PlaceTypeahead("p1", "Park", "1 Park Rd")))
            override suspend fun getPlace(placeId: String) = Result.Success(Place("1 Park Rd", Coordinate(1.0, 2.0)))
        }
        val dataLayer = with(canned.dataLayer) {
            CompositeDataLayer(linkChildDataLayer, dashboardDataLayer, settingsDataLayer, childDataLayer, locationDataLayer, places, currentLocationDataLayer)
        }
        val list = LocationsViewModel.LocationsViewModelFactory(
            LocationDataViewModelActor.LocationDataActorFactory(main, child, dataLayer, canned.flags)
        ).create(SavedStateHandle()) as LocationsViewModel
        val wizard = LocationWizardViewModel.LocationWizardViewModelFactory(
            LocationWizardViewModelActor.ActorFactory(child, null, main, list.actorChannel, dataLayer, canned.flags)
        ).create(SavedStateHandle()) as LocationWizardViewModel
        val config = LocationConfigViewModel.Factory(
            LocationWizardActor.ActorFactory(wizard.actorChannel, wizard.tickerStateFlow.mapState(wizard.viewModelScope, LocationStateMapper), canned.flags)
        ).create(SavedStateHandle())
        // The wizard screen hands each navigation on to its nav host and reports it done.
        fun navigate() = wizard.tickerStateFlow.value.state.navigation.let { if (it.value != null) wizard.actorChannel.trySend(it.valueConsumedAction) }
        awaitMain { list.tickerStateFlow.value.state.locationsDataStatus is LoadState.Loaded }

        config.actorChannel.trySend(LocationEvent.NameUpdated("Park"))
        config.actorChannel.trySend(LocationEvent.ClearTapped)
        awaitMain { wizard.tickerStateFlow.value.state.navigation.value is LocationWizardState.NavigationStack.ToLocationSearch }
        navigate()
        awaitMain { wizard.tickerStateFlow.value.state.locationBuilder.name == "Park" }
        // A name without a place can't be saved yet.
        assertFalse(config.tickerStateFlow.value.state.enableSaveButton)
        val search = search(dataLayer, wizard.actorChannel)
        search.actorChannel.trySend(LocationSearchAction.SearchQueryUpdated("park"))
        awaitMain { search.tickerStateFlow.value.state.items.isNotEmpty() }
        search.actorChannel.trySend(LocationSearchAction.SearchResultTouched((search.tickerStateFlow.value.state.items[0] as SearchRow.PlaceRow).placeId))
        awaitMain { config.tickerStateFlow.value.state.enableSaveButton }
        navigate()
        // The radius marker dragged about 1.1 km east of the centre.
        config.actorChannel.trySend(LocationEvent.MapGesture.Ended(Coordinate(1.0, 2.01)))
        awaitMain { wizard.tickerStateFlow.value.state.locationBuilder.radius == 500.0 }
        config.actorChannel.trySend(LocationEvent.DoneTapped)

        awaitMain { list.tickerStateFlow.value.state.locationsDataStatus.value.orEmpty().any { it.name == "Park" } }
        val saved = list.tickerStateFlow.value.state.locationsDataStatus.value!!.single { it.name == "Park" }
        assertEquals(listOf("1 Park Rd", 1.0, 2.0, 500), listOf(saved.description, saved.coordinate.latitude, saved.coordinate.longitude, saved.radius))
    }

    @Test
    fun anEmptyQueryOffersTheCurrentLocation() {
        System.setProperty("parent.location.lat", "1.5")
        System.setProperty("parent.location.lng", "2.5")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val wizard = Channel<LocationWizardAction>(Channel.UNLIMITED)
        val search = search(canned.dataLayer, wizard)

        search.actorChannel.trySend(LocationSearchAction.SearchOpened)
        awaitMain { search.tickerStateFlow.value.state.items.singleOrNull() is SearchRow.CurrentLocationRow }
        search.actorChannel.trySend(LocationSearchAction.SearchCleared)
        awaitMain { !wizard.isEmpty }
        assertEquals(
            LocationWizardAction.LocationUpdated(Coordinate(1.5, 2.5), app.getString(com.fenralio.parent.R.string.current_location), ""),
            wizard.tryReceive().getOrNull()
        )
        System.clearProperty("parent.location.lat")
        System.clearProperty("parent.location.lng")
    }
}
