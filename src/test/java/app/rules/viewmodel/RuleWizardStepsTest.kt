package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.model.LoadState
import app.data.model.Result
import app.navigation.MainAction
import app.recipe.AppCategory
import app.recipe.MotionType
import app.recipe.RecipeType
import app.rules.viewmodel.DeviceRuleWizardState.NavigationAction
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.signedInChild
import app.transform.EmptyType
import app.transform.NetworkTransformer
import app.ui.child.rules.RuleType
import app.util.mapState
import app.viewmodel.child.ActorMessage
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.TickerState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The wizard driven through its step view models, each joined to the coordinator as its screen joins it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RuleWizardStepsTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val main = Channel<MainAction>(Channel.UNLIMITED)
    private val deviceRules = Channel<ActorMessage>(Channel.UNLIMITED)
    private val child = canned.signedInChild()
    private val wizard = RulesViewModel.Factory(
        DeviceRuleWizardViewModel.Factory(child, null, main, deviceRules, canned.dataLayer, NetworkTransformer(), canned.flags)
    ).create(SavedStateHandle()) as RulesViewModel

    private fun <T> parent(mapper: (TickerState<*>) -> T): StateFlow<T> = wizard.tickerStateFlow.mapState(wizard.viewModelScope, mapper)

    /** Sends [action] from a step, then reports the wizard's navigation done as its screen does. */
    private fun <A> ActorViewModel<A, *>.send(action: A) {
        actorChannel.trySend(action)
        awaitMain { true }
        wizard.tickerStateFlow.value.state.navigation.value?.let { wizard.actorChannel.trySend(ParentAction.NavigatedTo(it.destinations)) }
        awaitMain { true }
    }

    private fun overview() = OverviewViewModel.Factory(
        LocationWizardActor.LocationWizardActorFactory(
            false, wizard.actorChannel, parent(OverviewWizardMapper),
            MutableStateFlow(OverviewLocationDataState(LoadState.Loading(null))), canned.flags
        )
    ).create(SavedStateHandle()) as OverviewViewModel

    private fun openWizard(): MotionSelectionActor {
        awaitMain { wizard.tickerStateFlow.value.state.navigation.value == NavigationAction.NavigateToStart }
        wizard.actorChannel.trySend(ParentAction.NavigatedTo(NavigationAction.NavigateToStart.destinations))
        val ruleType = MotionSelectionActor.Factory(
            DeviceRuleTypeViewModelActor.Factory(child, wizard.actorChannel, canned.dataLayer, canned.flags)
        ).create(SavedStateHandle()) as MotionSelectionActor
        awaitMain { ruleType.tickerStateFlow.value.state.items.isNotEmpty() }
        return ruleType
    }

    @Test
    fun aRunThroughTheStepsSavesAMotionRule() {
        val ruleType = openWizard()
        assertTrue(RuleType.Motion in ruleType.tickerStateFlow.value.state.items)
        ruleType.send(FeaturesEvent.FeatureAction.Disable) // the motion rule type

        val motion = DeviceRuleWizardStore.DeviceRuleWizardStoreFactory(
            MotionSelectionViewModelActor.MotionSelectionActorFactory(
                false, child, main, wizard.actorChannel, parent(SelectionItemMapper), canned.dataLayer, EmptyType(), canned.flags
            )
        ).create(SavedStateHandle()) as DeviceRuleWizardStore
        awaitMain { motion.tickerStateFlow.value.state.items.isNotEmpty() }
        motion.send(MotionSelectionState.MotionCheckedChanged(MotionType.WALKING, true))
        awaitMain { motion.tickerStateFlow.value.state.isNextButtonEnabled }
        motion.send(MotionSelectionState.Reset)

        val dateTime = DateTimeSelectionViewModel.Factory(
            DateTimeSelectionActor.DateTimeSelectionActorFactory(
                false, wizard.actorChannel, parent(DateTimeParentStateMapper), EmptyType(), canned.flags
            )
        ).create(SavedStateHandle()) as DateTimeSelectionViewModel
        dateTime.send(WizardEvent.AlwaysToggled(true))
        awaitMain { dateTime.tickerStateFlow.value.state.isNextButtonEnabled }
        dateTime.send(WizardEvent.Opened)

        val packages = PackageSelectionActor.Factory(
            PackageSelectionActor2.PackageSelectionActorFactory(false, wizard.actorChannel, parent(PackageSelectionMapper), canned.flags)
        ).create(SavedStateHandle()) as PackageSelectionActor
        packages.send(PackageEvent.PackageTouched(AppCategory.GAMES))
        awaitMain { packages.tickerStateFlow.value.state.isNextButtonEnabled }
        packages.send(PackageEvent.PackageCleared)

        val websites = WeblockViewModel.Factory(
            WeblockViewModelActor.Factory(false, wizard.actorChannel, parent(ItemStateMapper), EmptyType(), canned.flags)
        ).create(SavedStateHandle()) as WeblockViewModel
        websites.send(MotionSelectionAction.SaveRequested)

        val overview = overview()
        overview.send(NameEvent.NameUpdated("Walks"))
        awaitMain { overview.tickerStateFlow.value.state.enableSaveButton }
        overview.send(NameEvent.NameCommitted)

        awaitMain { deviceRules.tryReceive().getOrNull() == ActorMessage.StartRecipeRequested }
        val rules = runBlocking { (canned.dataLayer.getNonRealtimeRecipes(child) as Result.Success).value }
        assertEquals(RecipeType.MOTION, rules.single { it.name == "Walks" }.type)
    }

    @Test
    fun theOverviewKeepsSaveRefusedWithAnEmptyName() {
        openWizard().send(FeaturesEvent.FeatureAction.Remove) // the date and time rule type
        val overview = overview()
        awaitMain { overview.tickerStateFlow.value.ticker >= 0 }
        assertFalse(overview.tickerStateFlow.value.state.enableSaveButton)
        overview.send(NameEvent.NameUpdated("Homework"))
        awaitMain { overview.tickerStateFlow.value.state.enableSaveButton }
        overview.send(NameEvent.NameUpdated(""))
        awaitMain { overview.tickerStateFlow.value.state.ruleName == "" }
        assertFalse(overview.tickerStateFlow.value.state.enableSaveButton)
    }
}
