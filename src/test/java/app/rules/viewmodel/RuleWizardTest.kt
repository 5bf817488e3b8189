package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.data.model.Result
import app.navigation.MainAction
import app.recipe.AppCategory
import app.rules.viewmodel.DeviceRuleWizardState.NavigationAction
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.signedInChild
import app.transform.NetworkTransformer
import app.viewmodel.child.ActorMessage
import com.fenralio.parent.model.datalayer.Recipe
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RuleWizardTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val main = Channel<MainAction>(Channel.UNLIMITED)
    private val deviceRules = Channel<ActorMessage>(Channel.UNLIMITED)
    private val child = canned.signedInChild()

    private fun rules(): List<Recipe.NonRealtimeRecipe> =
        runBlocking { (canned.dataLayer.getNonRealtimeRecipes(child) as Result.Success).value }

    /** Opens the wizard on [recipe] (null for a new rule) and waits for its first step. */
    private fun wizard(recipe: Recipe.NonRealtimeRecipe?, firstStep: NavigationAction): RulesViewModel {
        val viewModel = RulesViewModel.Factory(
            DeviceRuleWizardViewModel.Factory(child, recipe, main, deviceRules, canned.dataLayer, NetworkTransformer(), canned.flags)
        ).create(SavedStateHandle()) as RulesViewModel
        awaitMain { viewModel.tickerStateFlow.value.state.navigation.value == firstStep }
        return viewModel
    }

    /** Sends [action] as a step screen does, then reports the navigation done as the wizard's screen does. */
    private fun RulesViewModel.send(action: ParentAction) {
        actorChannel.trySend(action)
        awaitMain { true }
        tickerStateFlow.value.state.navigation.value?.let { actorChannel.trySend(ParentAction.NavigatedTo(it.destinations)) }
        awaitMain { true }
    }

    private fun awaitSaved() {
        awaitMain { deviceRules.tryReceive().getOrNull() == ActorMessage.StartRecipeRequested }
        assertEquals(MainAction.ScreenOpened, main.tryReceive().getOrNull())
    }

    @Test
    fun aWizardRunSavesANewRule() {
        val wizard = wizard(null, NavigationAction.NavigateToStart)
        wizard.send(ParentAction.NavigatedTo(NavigationAction.NavigateToStart.destinations))
        wizard.send(ParentAction.BackOrCloseEvent.DoneRequested) // the date and time rule type
        wizard.send(ParentAction.DayToggled(java.time.DayOfWeek.MONDAY, true))
        wizard.send(ParentAction.Opened)
        wizard.send(ParentAction.PackageTouched(AppCategory.GAMES))
        wizard.send(ParentAction.Saved)
        wizard.send(ParentAction.Stopped)
        wizard.send(ParentAction.NameUpdated("Homework"))
        wizard.send(ParentAction.Loaded)
        awaitSaved()
        assertEquals(app.recipe.RecipeType.DATE_TIME, rules().single { it.name == "Homework" }.type)
    }

    @Test
    fun aWizardRunEditsAnExistingRule() {
        val before = rules()
        val rule = before.first()
        val wizard = wizard(rule, wizardFirstStep(rule))
        wizard.send(ParentAction.NameUpdated("Renamed"))
        wizard.send(ParentAction.Loaded)
        awaitSaved()
        val after = rules()
        assertEquals(before.size, after.size)
        assertEquals("Renamed", after.single { it.id == rule.id }.name)
    }

    private fun wizardFirstStep(rule: Recipe.NonRealtimeRecipe) = when (rule.type) {
        app.recipe.RecipeType.MOTION -> NavigationAction.NavigateToMotion
        app.recipe.RecipeType.LOCATION -> NavigationAction.NavigateToLocation
        app.recipe.RecipeType.DATE_TIME -> NavigationAction.NavigateToDateTime
        else -> NavigationAction.NavigateToPackage
    }
}
