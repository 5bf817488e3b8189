/*
 * Tests the child screen's view-model logic without any UI. Each test builds a
 * RealtimeRecipeViewModel over a canned data layer, sometimes with a ChildRepository that fails
 * chosen calls, and builds a tab view model that reads its state flow and sends through its
 * actions. User events go into a tab's actorChannel, and the test waits for the tab's
 * tickerStateFlow to show the outcome. Main-level actions arrive on the unlimited main channel,
 * which sent() drains, and the failure tests require exactly one error message while a failed
 * switch ends where it started.
 */
package app.viewmodel.child

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.child.data.ChildRepository
import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.navigation.MainAction
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.transform.AppIconMap
import app.transform.ClockHolder
import app.ticker.TickerFlowFactory
import app.ui.applock.AppListItem
import app.ui.applock.ListRow
import app.util.mapState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.IOException
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChildScreenLogicTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val child = ChildIdentifier("1", "https://school.example/", "token")
    /**
     * Unlimited capacity means a send from the logic never suspends or fails, so every action
     * stays readable afterwards.
     */
    private val main = Channel<MainAction>(Channel.UNLIMITED)

    /**
     * The defaults are the canned data layer, the system clock and an empty saved state; each test
     * overrides only what it changes.
     */
    private fun realtime(dataLayer: CompositeDataLayer = canned.dataLayer, clock: Clock = Clock.systemUTC(), handle: SavedStateHandle = SavedStateHandle()) =
        RealtimeRecipeViewModel.Factory(
            RealtimeRecipeActor.FactoryProvider(canned.flags, dataLayer, clock, TickerFlowFactory()).create(child, main)
        ).create(handle)

    /**
     * Drains without waiting: when the channel is empty, tryReceive fails, getOrNull gives null,
     * and the sequence ends.
     */
    private fun sent(): List<MainAction> = generateSequence { main.tryReceive().getOrNull() }.toList()

    @Test
    fun aCategorySwitchIsRevertedWithTheErrorAlertWhenTheCallFails() {
        val d = canned.dataLayer
        // Every ChildRepository call is delegated to the canned repository except setRuleEnabled,
        // which always fails.
        val failing = object : ChildRepository by d.childDataLayer {
            override suspend fun setRuleEnabled(child: ChildIdentifier, recipeId: String, ruleName: String, status: Boolean) =
                Result.Failure(IOException("offline"))
        }
        // The composite is rebuilt from the canned parts in the same order, with only the child
        // repository swapped out.
        val parent = realtime(CompositeDataLayer(d.linkChildDataLayer, d.dashboardDataLayer, d.settingsDataLayer, failing,
            d.locationDataLayer, d.placesDataLayer, d.currentLocationDataLayer))
        val allowedApps = ChildSettingsViewModel(AllowedAppsViewModelActor.AllowedAppsActorFactory(
            main, parent.actions, parent.tickerStateFlow.mapState(parent.viewModelScope) { it.state.allowedAppsParentState },
            child, canned.flags, ClockHolder(Clock.systemUTC()), TickerFlowFactory()
        ), SavedStateHandle())
        // The Games row is looked up again on each call, because every state update replaces the
        // items.
        fun games() = allowedApps.tickerStateFlow.value.state.items.filterIsInstance<ListRow.GenreRow>().single { it.genreTitle == "Games" }
        awaitMain { allowedApps.tickerStateFlow.value.state.items.any { it is ListRow.GenreRow } }
        // Games starts checked, so the event below switches it off.
        assertTrue(games().isChecked)

        allowedApps.actorChannel.trySend(ScreenAction.GenreChecked(games().uniqueId, false))
        // Waits for an action and for Games to be checked again; sent().single() then also rules
        // out a second action.
        awaitMain { main.isEmpty.not() && games().isChecked }
        assertTrue(sent().single() is MainAction.ShowErrorMessage)
    }

    @Test
    fun anAppsRestrictionIsSwitchedAndRevertedWhenTheCallFails() {
        val d = canned.dataLayer
        val failing = object : ChildRepository by d.childDataLayer {
            // Only the camera restriction fails; all others go through to the canned repository.
            override suspend fun setRestriction(child: ChildIdentifier, recipeId: String, restrictionName: String, status: Boolean) =
                if (restrictionName == "camera") Result.Failure(IOException("offline"))
                else d.childDataLayer.setRestriction(child, recipeId, restrictionName, status)
        }
        val parent = realtime(CompositeDataLayer(d.linkChildDataLayer, d.dashboardDataLayer, d.settingsDataLayer, failing,
            d.locationDataLayer, d.placesDataLayer, d.currentLocationDataLayer))
        val restrict = RestrictDeviceFunctionalityViewModel.Factory(RestrictDeviceFunctionalityViewModelActor.DeviceRulesActorFactory(
            main, parent.updates, parent.tickerStateFlow.mapState(parent.viewModelScope) { it.state.restrictDeviceFunctionalityParentState },
            AppIconMap(), canned.flags
        )).create(SavedStateHandle())
        fun checked(id: String) = restrict.tickerStateFlow.value.state.items
            .filterIsInstance<AppListItem.AppRow>().firstOrNull { it.uniqueId == id }?.isChecked
        // Both apps start checked, so each event below is a real switch-off.
        awaitMain { checked("camera") == true && checked("safari") == true }

        restrict.actorChannel.trySend(AllowedAppEvent.AllowedAppCheckedChanged("safari", false))
        // Safari is sent first and its call succeeds; the camera call fails.
        restrict.actorChannel.trySend(AllowedAppEvent.AllowedAppCheckedChanged("camera", false))
        awaitMain { main.isEmpty.not() }
        // Safari stays off while camera is switched back on, so only the failed change is
        // reverted.
        awaitMain { checked("safari") == false && checked("camera") == true }
        assertTrue(sent().single() is MainAction.ShowErrorMessage)
    }

    @Test
    fun aLockDisableStillRunningWhenTheProcessDiedIsSentAgainOnRestore() {
        val recipe = (runBlocking { canned.dataLayer.childDataLayer.getRecipe(child) } as Result.Success).value
        // Puts safari under app lock with a clear time one hour ahead (now plus 3600 seconds), so
        // the lock has not yet run out.
        val locked = recipe.copy(applockIdentifiers = listOf("safari"), applockClearEpochSeconds = Instant.now().plusSeconds(3600).epochSecond)
        // the state the apps tab saved while its disable call was running
        val parent = realtime(handle = SavedStateHandle(mapOf("internalStateState" to
            RealtimeRecipeActor.ViewState.LoadedState.AllowedAppsState.LoadedAllowedApps(locked, emptyMap(), emptyMap(), false, true, emptyList()))))
        // After the restore, the parent state reaching ApplockDisabled shows that the disable went
        // out again.
        awaitMain { parent.tickerStateFlow.value.state.allowedAppsParentState is ApplockState.ApplockUpdate.ApplockDisabled }
    }
}
