/*
 * Tests the logic of the child's rules tab and device-info tab over a canned data layer that init
 * signs in and refreshes once for each test instance. info() builds the device-info view model,
 * whose state flow feeds both the rules view model built by rules() and the device-info tab.
 * withRepository swaps in a ChildRepository that overrides a single call. Tests send events to a
 * view model's actorChannel, or change canned values, and then wait for tickerStateFlow to show
 * the expected rows or values.
 */
package app.viewmodel.child

import androidx.lifecycle.SavedStateHandle
import app.child.data.ChildRepository
import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.navigation.MainAction
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.transform.EmptyType
import app.ui.applock.DeviceDetailItem
import app.ui.applock.ListItem
import app.ui.text.ContextualVarargsStringResource
import app.util.map
import app.util.mapState
import androidx.lifecycle.viewModelScope
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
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
class ChildTabsLogicTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val child = ChildIdentifier("1", "https://acme.service.example/api/", "login_token")

    /**
     * Runs while the instance is built, in declaration order, so every test starts signed in with
     * the dashboard refreshed.
     */
    init {
        runBlocking { canned.dataLayer.login("acme", "parent@example.com", "secret") }
        canned.dataLayer.dashboardDataLayer.refresh()
    }
    private val main = Channel<MainAction>(Channel.UNLIMITED)

    /**
     * The same order of parts as the canned composite, with only the child repository replaced.
     */
    private fun withRepository(repository: ChildRepository) = canned.dataLayer.run {
        CompositeDataLayer(linkChildDataLayer, dashboardDataLayer, settingsDataLayer, repository,
            locationDataLayer, placesDataLayer, currentLocationDataLayer)
    }

    private fun info(dataLayer: CompositeDataLayer = canned.dataLayer) = AllowedAppsViewModel.AllowedAppsViewModelFactory(
        ChildDeviceInfoActor.Dependencies(canned.flags, dataLayer).create(child, main)
    ).create(SavedStateHandle())

    /**
     * Each rules view model gets its own info view model, whose state flow the rule actor reads.
     */
    private fun rules(dataLayer: CompositeDataLayer = canned.dataLayer): RecipeViewModel {
        val info = info(dataLayer)
        return RecipeViewModel.RecipeViewModelFactory(
            DeviceRulesViewModelActor.DeviceRulesViewModelActorFactoryFactory(canned.flags, dataLayer)
                .create(child, main, info.getStateFlow())
        ).create(SavedStateHandle())
    }

    private fun RecipeViewModel.rows() = tickerStateFlow.value.state.items.filterIsInstance<ListItem.RuleRow>()

    @Test
    fun theRulesListShowsTheRulesAndASwipedRuleComesBackWhenItsDeleteFails() {
        // The gate holds the failing delete until the test completes it, so the row can be seen
        // gone before the failure puts it back.
        val gate = CompletableDeferred<Unit>()
        val repository = canned.dataLayer.childDataLayer
        val failing = object : ChildRepository by repository {
            override suspend fun removeNonRealtimeRecipe(
                child: ChildIdentifier, recipe: com.fenralio.parent.model.datalayer.Recipe.NonRealtimeRecipe
            ) = gate.await().let { Result.Failure(IOException("offline")) }
        }
        val rules = rules(withRepository(failing))
        // The canned account's rules, in this order.
        awaitMain { rules.rows().map { it.name } == listOf("Motion", "Region", "Location") }
        assertTrue(rules.tickerStateFlow.value.state.items.contains(ListItem.ActionItem.StopRulesAction))

        // Rule "2" is Region, the row that disappears below.
        rules.actorChannel.trySend(ActorMessage.RemoveDeviceRuleRequested("2"))
        awaitMain { rules.rows().map { it.name } == listOf("Motion", "Location") }
        // Releasing the gate lets the delete fail, and Region is expected back in its old place.
        gate.complete(Unit)
        awaitMain { rules.rows().map { it.name } == listOf("Motion", "Region", "Location") }
        awaitMain { !main.isEmpty }
        // The failure also sends one error message to the main channel.
        assertTrue(main.tryReceive().getOrNull() is MainAction.ShowErrorMessage)
    }

    @Test
    fun theDeviceInfoBarsTurnRedBelowTenPercentStorageAndAQuarterBattery() {
        val low = object : ChildRepository by canned.dataLayer.childDataLayer {
            // Keeps the real status but sets storage to 9 percent and battery to 24 percent, just
            // under the 10 percent and 25 percent limits.
            override suspend fun getStatus(child: ChildIdentifier) = canned.dataLayer.childDataLayer.getStatus(child)
                .map { it.copy(storageAvailablePercentage = 9, batteryRemainingPercentage = 24) }
        }
        val info = info(withRepository(low))
        // The tab takes the info view model's actor channel and its state mapped through
        // ChildDeviceInfoStateMapper.
        val tab = DeviceInfoViewModel.DeviceInfoViewModelFactory(DeviceInfoActor.DeviceInfoActorFactory(
            child, main, info.actorChannel, info.tickerStateFlow.mapState(info.viewModelScope, ChildDeviceInfoStateMapper),
            canned.flags, EmptyType()
        )).create(SavedStateHandle())
        awaitMain { tab.tickerStateFlow.value.state.items.any { it is DeviceDetailItem.DeviceInfo } }
        val device = tab.tickerStateFlow.value.state.items.filterIsInstance<DeviceDetailItem.DeviceInfo>().single()
        // The storage text carries 91, which is 100 minus the 9 percent available.
        assertEquals(ContextualVarargsStringResource(R.string.storage_details, 91), device.storageDetails)
        // Both bars use the negative colour, because 9 is under 10 and 24 is under 25.
        assertEquals(listOf(R.color.device_bar_negative, R.color.device_bar_negative), listOf(device.storageBarColor, device.batteryBarColor))
    }
}
