/*
 * Checks that a location removed from the list comes back when the server's delete fails, and that
 * a network error is reported. A location is created through the canned layer first. The delete is
 * then replaced by one that suspends on a CompletableDeferred, so the test controls when and how
 * it answers. After RemoveLocationRequested the list must be empty. Completing the deferred with
 * an IOException must restore id "1" and put ShowErrorMessage(NETWORK) on the main channel.
 */
package app.location.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.data.model.Result
import app.di.data.LocationDataLayer
import app.navigation.MainAction
import app.recipe.Coordinate
import app.recipe.ErrorType
import app.recipe.JamfLocationBuilder
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.signedInChild
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationDeleteTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())

    @Test
    fun aLocationDeletedIsRestoredWhenTheCallFails() {
        val child = canned.signedInChild()
        runBlocking {
            // Created through the real location layer before it is replaced, so the location
            // exists when the view model first loads.
            canned.dataLayer.createLocation(child, JamfLocationBuilder.CompleteJamfLocationBuilder("Home", "1 Main St", Coordinate(1.0, 2.0), 100.0))
        }
        // The server's answer to the delete waits until the test hands it over.
        val deleteResult = CompletableDeferred<Result<Unit>>()
        val failingDelete = object : LocationDataLayer by canned.dataLayer.locationDataLayer {
            // Suspends until the test completes deleteResult, holding the view model in the state
            // between removal and the server's answer.
            override suspend fun deleteLocation(identifier: ChildIdentifier, locationId: String) = deleteResult.await()
        }
        val dataLayer = canned.withLocations(failingDelete)
        // UNLIMITED lets the actor send without suspending, and the test reads the message
        // afterwards with tryReceive.
        val main = Channel<MainAction>(Channel.UNLIMITED)
        val viewModel = LocationsViewModel.LocationsViewModelFactory(
            LocationDataViewModelActor.LocationDataActorFactory(main, child, dataLayer, canned.flags)
        ).create(SavedStateHandle()) as LocationsViewModel
        // null until the locations have loaded; "1" is the id the created location gets in the
        // canned data.
        fun ids() = viewModel.tickerStateFlow.value.state.locationsDataStatus.value?.map { it.id }
        awaitMain { ids() == listOf("1") }

        viewModel.actorChannel.trySend(LocationsEvent.RemoveLocationRequested("1"))
        // The removal shows before the server answers.
        awaitMain { ids() == emptyList<String>() }
        // An IOException is what the view model reports as ErrorType.NETWORK, as the last
        // assertion checks.
        deleteResult.complete(Result.Failure(IOException("offline")))
        awaitMain { ids() == listOf("1") }
        assertEquals(MainAction.ShowErrorMessage(ErrorType.NETWORK), main.tryReceive().getOrNull())
    }
}
