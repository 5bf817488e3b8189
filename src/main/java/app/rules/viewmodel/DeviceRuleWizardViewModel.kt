/*
 * Drives the device-rule wizard as an actor: handleAction takes each RuleEvent and replaces the
 * saved WizardState with a copy holding a new rule builder, pending navigation or destination
 * stack. A wizard opens when FeaturesAndPackagesRetrieved succeeds, on the first step of the
 * edited rule's type or on the start screen. Navigation is requested by setting navigation and is
 * cleared when the screen answers with NavigatedTo and its current stack. Saving runs addRule or
 * updateRule in a coroutine whose result returns as RuleSavedRetrieved, so every state change
 * happens inside handleAction. Factory builds the actor from the base class's scope, channels and
 * saved state.
 */
package app.rules.viewmodel

import android.os.Parcelable
import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.network.serializers.getOrElse
import app.recipe.AdHocRecipeBuilder
import app.recipe.AppCategory
import app.recipe.DateTimeRecipeBuilder
import app.recipe.Features
import app.recipe.LocationRecipeBuilder
import app.recipe.MotionRecipeBuilder
import app.recipe.PackageItem
import app.recipe.PackageProvider.PackageSpec
import app.recipe.RecipeType
import app.recipe.Schedulable
import app.recipe.Schedulable.Schedule
import app.recipe.Website
import app.retro.list.RetroactiveList
import app.rules.viewmodel.DeviceRuleWizardState.Destination
import app.rules.viewmodel.DeviceRuleWizardState.NavigationAction
import app.savedstate.delegates.SavedStateMap
import app.transform.NetworkTransformer
import app.util.CoroutineUtils.toRetroactiveList
import app.util.logError
import app.util.softCheck
import app.viewmodel.child.ActorMessage
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.Recipe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.time.DayOfWeek

/**
 * The device-rule wizard's coordinator: it owns the step order and the rule builder, which each
 * step's [RuleEvent] changes, and saves the rule through addRule, or updateRule when [recipe]
 * is being edited.
 */
class DeviceRuleWizardViewModel private constructor(
    val childIdentifier: ChildIdentifier,
    val recipe: Recipe.NonRealtimeRecipe?,
    val mainActionChannel: SendChannel<MainAction>,
    internal val parentActionChannel: SendChannel<ActorMessage>,
    val dataLayer: CompositeDataLayer,
    private val networkTransformer: NetworkTransformer,
    scope: CoroutineScope,
    actionChannel: SendChannel<in RuleEvent>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<DeviceRuleWizardState>>,
    defaultState: DeviceRuleWizardState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore,
) : BaseViewModelActor<RuleEvent, DeviceRuleWizardState>(
    scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager
) {

    /**
     * Parcelable so it can be held in the saved-state map; NotInWizard carries no builder and no
     * navigation.
     */
    sealed class WizardState : Parcelable {
        /**
         * Stays null inside the wizard until a rule type is chosen, as when a new rule opens on
         * the start screen.
         */
        abstract val recipeBuilder: PackageItem?
        abstract val navigation: NavigationAction?

        @Parcelize
        object NotInWizard : WizardState() {
            override val recipeBuilder: PackageItem? get() = null
            override val navigation: NavigationAction? get() = null
        }

        /**
         * [navigation] is pending until the screen reports it with NavigatedTo.
         */
        @Parcelize
        data class InWizard(
            override val navigation: NavigationAction?,
            override val recipeBuilder: PackageItem?,
            val features: Features,
            val packageTypes: List<AppCategory>,
            val destinationStack: List<Destination>,
            val isSavingRule: Boolean,
        ) : WizardState()
    }

    /**
     * Stored through savedStateMap with NotInWizard as its first value; each handler replaces it
     * with a copy instead of changing it in place.
     */
    private val wizardState: MutableStateFlow<WizardState> by savedStateMap.mutableStateFlow(WizardState.NotInWizard)

    /**
     * Both run on the actor's scope, so they stop when that scope is cancelled.
     */
    init {
        scope.launch { DeviceRuleWizardInitCoroutine(this@DeviceRuleWizardViewModel, featureFlagManager, actionChannel)(this) }
        // Each value of RecipeSelectionFlow, built over wizardState, is passed in turn to the
        // state update coroutine.
        RecipeSelectionFlow(wizardState, this)
            .onEach(DeviceRuleWizardStateUpdateCoroutine(this)::invoke)
            .launchIn(scope)
    }

    override fun handleAction(action: RuleEvent) {
        // The state is read once here, but updateBuilder and navigate read wizardState again, so
        // in AppsSelected navigate sees the builder that updateBuilder has just set.
        val current = wizardState.value
        when (action) {
            is RuleEvent.FeaturesAndPackagesRetrieved -> {
                // This event is expected only while no wizard is open.
                softCheck(current == WizardState.NotInWizard, WizardAlreadyActiveMessage)
                when (val packages = action.packages) {
                    is Result.Failure -> {
                        packages.throwable.logError()
                        // The error action runs before the back action, in this order within one
                        // coroutine.
                        scope.launch {
                            WizardPackagesErrorAction(packages.throwable, this@DeviceRuleWizardViewModel)()
                            DeviceRuleWizardBackAction(this@DeviceRuleWizardViewModel)()
                        }
                    }
                    is Result.Success -> {
                        // A rule being edited keeps its type, so its wizard opens on that type's
                        // first step.
                        val builder = recipe?.let { it.toBuilder().also { b -> softCheck(b != null, RecipeEditMissingBuilderMessage) } }
                        // A new rule has no builder and opens on the start screen; a recipe whose
                        // type toBuilder does not handle also gives null and lands there. An
                        // AdHocRecipeBuilder reaches the else branch and opens on package
                        // selection.
                        val navigation = when (builder) {
                            null -> NavigationAction.NavigateToStart
                            is MotionRecipeBuilder -> NavigationAction.NavigateToMotion
                            is LocationRecipeBuilder -> NavigationAction.NavigateToLocation
                            is DateTimeRecipeBuilder -> NavigationAction.NavigateToDateTime
                            else -> NavigationAction.NavigateToPackage
                        }
                        // The first stack is the chosen navigation's destinations, and
                        // isSavingRule starts false.
                        wizardState.value = WizardState.InWizard(
                            navigation, builder, action.features, packages.value, navigation.destinations, false
                        )
                    }
                }
            }
            is RuleEvent.NavigatedTo -> if (current is WizardState.InWizard) {
                // The screen has carried out the pending navigation, so it is cleared and the
                // stack the screen reports replaces the stored one; the event is ignored outside
                // the wizard.
                wizardState.value = current.copy(navigation = null, destinationStack = action.destinationStack)
            }
            RuleEvent.Cancelled -> {
                // With more than one destination the wizard steps back inside itself: a stack of
                // [Start, Location] gives NavigateBack([Start]). With one destination, or outside
                // the wizard, the back check decides whether to leave.
                if (current is WizardState.InWizard && current.destinationStack.size > 1) {
                    wizardState.value = current.copy(navigation = NavigationAction.NavigateBack(current.destinationStack.dropLast(1)))
                } else {
                    scope.launch { DeviceRuleWizardBackCheck(this@DeviceRuleWizardViewModel)() }
                }
            }
            is RuleEvent.BackOrCloseEvent -> {
                // The rule type is chosen only from the start screen of an open wizard; outside
                // the wizard the event is dropped.
                softCheck(current is WizardState.InWizard, RuleTypeTapMessage)
                if (current !is WizardState.InWizard) return
                softCheck(current.destinationStack == listOf(Destination.Start), RuleTypeOrderMessage)
                // Each event picks a rule type: BackPressed a location rule, CloseRequested a
                // motion rule, DoneRequested a date-time rule and DismissRequested an ad hoc rule.
                // The when is exhaustive over BackOrCloseEvent, so a new subtype will not compile
                // until it is mapped.
                val builder = when (action) {
                    RuleEvent.BackOrCloseEvent.BackPressed -> LocationRecipeBuilder()
                    RuleEvent.BackOrCloseEvent.CloseRequested -> MotionRecipeBuilder()
                    RuleEvent.BackOrCloseEvent.DoneRequested -> DateTimeRecipeBuilder()
                    RuleEvent.BackOrCloseEvent.DismissRequested -> AdHocRecipeBuilder()
                }
                val stack = current.destinationStack
                // The new builder replaces any earlier one, and navigation goes to that type's
                // selection step carrying the current stack.
                wizardState.value = current.copy(
                    recipeBuilder = builder,
                    navigation = when (builder) {
                        is LocationRecipeBuilder -> NavigationAction.ToLocationSelection(stack)
                        is MotionRecipeBuilder -> NavigationAction.ToMotionSelection(stack)
                        is DateTimeRecipeBuilder -> NavigationAction.ToDateTimeSelection(stack)
                        else -> NavigationAction.ToPackageSelection(stack)
                    }
                )
            }
            is RuleEvent.MotionCheckedChanged -> updateBuilder { builder ->
                (builder as MotionRecipeBuilder).let {
                    // Checking adds the motion type and unchecking removes it; the cast throws
                    // ClassCastException if the builder is of another type.
                    it.copy(motions = if (action.isChecked) it.motions + action.motionType else it.motions - action.motionType)
                }
            }
            is RuleEvent.LocationCheckedChanged -> updateBuilder { builder ->
                (builder as LocationRecipeBuilder).let {
                    // The same add-or-remove rule for location ids, with the same cast.
                    it.copy(locations = if (action.isChecked) it.locations + action.locationId else it.locations - action.locationId)
                }
            }
            // Motion and location rules are also bound to a schedule.
            RuleEvent.Cleared, RuleEvent.Refreshed -> navigate { NavigationAction.ToDateTimeSelection(it) }
            is RuleEvent.AlwaysToggled -> updateSchedule { if (action.isSelected) Schedule.Always else Schedule.NotAlways() }
            is RuleEvent.DayToggled -> updateSchedule { it.withDay(action.dayOfWeek, action.isSelected) }
            is RuleEvent.BeginTimeSet -> updateSchedule { it.notAlways().copy(begin = action.beginLocalTime) }
            is RuleEvent.EndTimeSet -> updateSchedule { it.notAlways().copy(end = action.endLocalTime) }
            // Package selection needs a chosen rule type, so the builder is expected here.
            RuleEvent.Opened -> {
                softCheck(current.recipeBuilder != null, PackageSelectionMissingBuilderMessage)
                navigate { NavigationAction.ToPackageSelection(it) }
            }
            is RuleEvent.PackageTouched -> updateBuilder { it.createItem(PackageSpec.create(action.packageType)) }
            RuleEvent.Saved -> {
                // A null spec is not CustomPackages, so it also leads to the website step.
                val spec = current.recipeBuilder?.packageSpec
                softCheck(spec != null, RecipePackageNullMessage)
                navigate { if (spec is PackageSpec.CustomPackages) NavigationAction.ToAppSelection(it) else NavigationAction.ToWeblock(it) }
            }
            is RuleEvent.AppsSelected -> {
                // The builder is updated first so that navigate, which reads wizardState again,
                // keeps the stack alongside the new spec.
                updateBuilder { it.createItem(PackageSpec.CustomPackages(action.appIdentifiers)) }
                navigate { NavigationAction.ToWeblock(it) }
            }
            is RuleEvent.WebsiteEvent -> updateBuilder { builder ->
                val websites = builder.identifiableAllowedWebsites
                // Created stores the website under nextKey and increments it; Updated puts or
                // replaces the entry at action.id; Removed drops the entry but keeps nextKey, so
                // keys are not reused. For example, nextKey 3 with keys {0, 2}: Created adds 3 and
                // nextKey becomes 4, then Removed 2 leaves {0, 3} with nextKey 4.
                builder.withIdentifiableAllowedWebsites(
                    when (action) {
                        is RuleEvent.WebsiteEvent.Created ->
                            RetroactiveList(websites.nextKey + 1, websites.map + (websites.nextKey to Website(action.title, action.url)))
                        is RuleEvent.WebsiteEvent.Updated -> RetroactiveList(websites.nextKey, websites.map + (action.id to Website(action.title, action.url)))
                        is RuleEvent.WebsiteEvent.Removed -> RetroactiveList(websites.nextKey, websites.map - action.id)
                    }
                )
            }
            // Replaces the allowed websites with an empty list.
            RuleEvent.Started -> updateBuilder { it.withIdentifiableAllowedWebsites(emptyList<Website>().toRetroactiveList()) }
            // Moves to the overview step with the current stack.
            RuleEvent.Stopped -> navigate { NavigationAction.ToOverview(it) }
            is RuleEvent.NameUpdated -> updateBuilder { it.withName(action.name) }
            RuleEvent.Loaded -> {
                softCheck(current is WizardState.InWizard, NotInWizardMessage)
                val builder = current.recipeBuilder
                softCheck(builder != null, RecipeBuilderNullMessage)
                // Only one save runs at a time: a second Loaded while isSavingRule is true returns
                // here, as does one with no builder or outside the wizard.
                if (current !is WizardState.InWizard || builder == null || current.isSavingRule) return
                // Set before the coroutine starts, so the guard already holds for any Loaded
                // handled before the result arrives.
                wizardState.value = current.copy(isSavingRule = true)
                scope.launch {
                    // An edited recipe is saved with updateRule; when recipe is null, addRule
                    // creates a new rule.
                    val result = recipe?.let { dataLayer.updateRule(childIdentifier, it, builder) }
                        ?: dataLayer.addRule(childIdentifier, builder)
                    // The result is sent back as an event so the state change happens in
                    // handleAction and not in this coroutine.
                    actionChannel.send(RuleEvent.RuleSavedRetrieved(result))
                }
            }
            is RuleEvent.RuleSavedRetrieved -> {
                softCheck(current is WizardState.InWizard, RuleSaveOutsideWizardMessage)
                // isSavingRule is cleared for success and failure alike, so after a failure
                // another Loaded can try the save again.
                if (current is WizardState.InWizard) wizardState.value = current.copy(isSavingRule = false)
                when (val result = action.result) {
                    is Result.Success -> scope.launch { RuleSavedCoroutine(this@DeviceRuleWizardViewModel)() }
                    is Result.Failure -> {
                        result.throwable.logError()
                        scope.launch { RuleSavedErrorCoroutine(result.throwable, this@DeviceRuleWizardViewModel)() }
                    }
                }
            }
        }
    }

    /**
     * Applies update only inside the wizard with a builder present; otherwise the state is left
     * unchanged.
     */
    private fun updateBuilder(update: (PackageItem) -> PackageItem) {
        val current = wizardState.value
        val builder = current.recipeBuilder
        softCheck(current is WizardState.InWizard && builder != null, RecipeBuilderNullMessage)
        if (current is WizardState.InWizard && builder != null) wizardState.value = current.copy(recipeBuilder = update(builder))
    }

    /**
     * Casts the builder to Schedulable, throwing ClassCastException for one that is not, and
     * stores the schedule that update returns.
     */
    private fun updateSchedule(update: (Schedule) -> Schedule) = updateBuilder { (it as Schedulable).run { withSchedule(update(schedule)) } }

    /**
     * An Always schedule becomes a default NotAlways, so setting a begin time, end time or day on
     * Always switches the rule to a day-and-time schedule.
     */
    private fun Schedule.notAlways() = this as? Schedule.NotAlways ?: Schedule.NotAlways()

    /**
     * Sets one weekday flag on the NotAlways form; the when covers all seven DayOfWeek values.
     */
    private fun Schedule.withDay(day: DayOfWeek, on: Boolean) = notAlways().let {
        when (day) {
            DayOfWeek.MONDAY -> it.copy(monday = on)
            DayOfWeek.TUESDAY -> it.copy(tuesday = on)
            DayOfWeek.WEDNESDAY -> it.copy(wednesday = on)
            DayOfWeek.THURSDAY -> it.copy(thursday = on)
            DayOfWeek.FRIDAY -> it.copy(friday = on)
            DayOfWeek.SATURDAY -> it.copy(saturday = on)
            DayOfWeek.SUNDAY -> it.copy(sunday = on)
        }
    }

    /**
     * Builds the pending navigation from the current stack; outside the wizard nothing changes.
     */
    private fun navigate(to: (List<Destination>) -> NavigationAction) {
        val current = wizardState.value
        softCheck(current.recipeBuilder != null, DestinationAfterRuleTypeMessage)
        if (current is WizardState.InWizard) wizardState.value = current.copy(navigation = to(current.destinationStack))
    }

    /**
     * The builder of the rule's own type, filled from the recipe the server sent.
     */
    private fun Recipe.NonRealtimeRecipe.toBuilder(): PackageItem? = with(networkTransformer) {
        // Source, websites and schedule are read for every type before the builder is chosen by
        // type.
        val source = toRecipeSource(recipeJson)
        val websites = toWebsites(recipeJson)
        val schedule = toScheduleRule(recipeJson)
        when (type) {
            // Motions come from the recipe JSON, with Absent counted as empty; entries
            // toMotionType cannot map are dropped and duplicates merge in the set.
            RecipeType.MOTION -> MotionRecipeBuilder(name, source, websites, schedule,
                recipeJson.motions.getOrElse(emptyList()).mapNotNull { toMotionType(it) }.toSet())
            // Location ids come from the JSON the same way, with Absent counted as empty.
            RecipeType.LOCATION -> LocationRecipeBuilder(name, source, websites, schedule, recipeJson.locations.getOrElse(emptyList()).toSet())
            RecipeType.DATE_TIME -> DateTimeRecipeBuilder(name, source, websites, schedule)
            // Ad hoc builders take no schedule; any other recipe type gives null.
            RecipeType.AD_HOC -> AdHocRecipeBuilder(name, source, websites)
            else -> null
        }
    }

    /**
     * Groups the injected services the factory needs besides the per-wizard arguments.
     */
    class Dependencies(
        val featureFlagManager: FeatureFlagStore,
        val dataLayer: CompositeDataLayer,
        val networkTransformer: NetworkTransformer,
    )

    /**
     * Holds the per-wizard arguments so the base class can create the actor later with its own
     * scope, channels and saved state.
     */
    class Factory internal constructor(
        private val childIdentifier: ChildIdentifier,
        private val recipe: Recipe.NonRealtimeRecipe?,
        private val mainActionChannel: SendChannel<MainAction>,
        private val deviceRulesActionChannel: SendChannel<ActorMessage>,
        private val dataLayer: CompositeDataLayer,
        private val networkTransformer: NetworkTransformer,
        private val featureFlagManager: FeatureFlagStore,
    ) : BaseViewModelActor.ActorFactory<RuleEvent, DeviceRuleWizardState> {
        /**
         * deviceRulesActionChannel becomes the actor's parentActionChannel.
         */
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in RuleEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<DeviceRuleWizardState>>,
            defaultState: DeviceRuleWizardState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<RuleEvent, DeviceRuleWizardState> = DeviceRuleWizardViewModel(
            childIdentifier, recipe, mainActionChannel, deviceRulesActionChannel, dataLayer, networkTransformer,
            scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager
        )
    }
}
