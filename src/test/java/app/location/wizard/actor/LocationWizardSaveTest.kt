/*
 * Checks that a save still in progress does not block a later save. createLocation is replaced by
 * one that counts its calls and then suspends until cancelled, so the first save never finishes.
 * After a place is set and Save is tapped, the count must reach one. Delete and Save are then
 * sent, and the count must reach two, so the second save runs while the first has not answered.
 */
package app.location.wizard.actor

import androidx.lifecycle.SavedStateHandle
import app.data.model.Result
import app.di.data.LocationDataLayer
import app.location.viewmodel.LocationsEvent
import app.navigation.MainAction
import app.recipe.Coordinate
import app.recipe.LocationResolver
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.signedInChild
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationWizardSaveTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())

    @Test
    fun changingThePlaceWhileASaveRunsLetsTheNextSaveRun() {
        val child = canned.signedInChild()
        // The server never answers, so a save stays in progress until it is cancelled.
        var creates = 0
        val silentCreate = object : LocationDataLayer by canned.dataLayer.locationDataLayer {
            override suspend fun createLocation(identifier: ChildIdentifier, recipe: LocationResolver): Result<Unit> {
                // Counted before suspending, so awaitMain can see the call even though it never
                // returns.
                creates++
                awaitCancellation()
            }
        }
        val dataLayer = canned.withLocations(silentCreate)
        val viewModel = LocationWizardViewModel.LocationWizardViewModelFactory(
            LocationWizardViewModelActor.ActorFactory(child, null, Channel<MainAction>(Channel.UNLIMITED), Channel<LocationsEvent>(Channel.UNLIMITED), dataLayer, canned.flags)
        ).create(SavedStateHandle()) as LocationWizardViewModel
        // A place must be set before SaveTapped for a create to start.
        viewModel.actorChannel.trySend(LocationWizardAction.LocationUpdated(Coordinate(1.0, 2.0), "Park", "1 Park Rd"))
        viewModel.actorChannel.trySend(LocationWizardAction.SaveTapped)
        awaitMain { creates == 1 }
        // Sent while the first create is still suspended; the second SaveTapped must start a new
        // create.
        viewModel.actorChannel.trySend(LocationWizardAction.DeleteTapped)
        viewModel.actorChannel.trySend(LocationWizardAction.SaveTapped)
        awaitMain { creates == 2 }
    }
}
