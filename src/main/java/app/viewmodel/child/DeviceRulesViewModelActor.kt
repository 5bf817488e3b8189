/*
 * An actor whose working state is an InternalState. It stays Initial until features and device
 * info arrive, then becomes one of two RulesSupported variants, chosen by whether the features
 * list the AD_HOC recipe type. handleAction replaces internalState with updated copies. The flow
 * in init hands each value to DeviceRulesStateUpdater, maps it to screen state and passes that to
 * DeviceRulesStateUpdater2. Loads, deletes and other requests are launched on scope, and the loads
 * and deletes report back through ActorMessage results.
 */
package app.viewmodel.child

import android.os.Parcelable
import app.data.model.CompositeDataLayer
import app.data.model.LoadState
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.recipe.Features
import app.savedstate.delegates.SavedStateMap
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.Recipe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The device rules tab: loads the child's rules once features and device info are known, refreshes
 * them, hides a swiped-away rule while its delete runs (restoring it when the call fails), toggles
 * edit mode, and asks for the start and stop dialogs.
 */
class DeviceRulesViewModelActor(
    internal val childIdentifier: ChildIdentifier,
    internal val mainActionChannel: SendChannel<MainAction>,
    internal val parentStateFlow: StateFlow<DeviceRulesParentState>,
    internal val dataLayer: CompositeDataLayer,
    scope: CoroutineScope,
    actionChannel: SendChannel<in ActorMessage>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<DeviceRulesState>>,
    defaultState: DeviceRulesState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<ActorMessage, DeviceRulesState>(
    scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager
) {

    /**
     * Idle after features arrive, Refreshing from loadRules, Done once RecipesRetrieved is
     * handled, whether it succeeded or failed.
     */
    enum class RefreshStatus { Idle, Refreshing, Done }

    /**
     * While the state is Initial, loadRules and most actions do nothing; only CreateRequested and
     * FeaturesRequested still launch their work.
     */
    sealed class InternalState {
        object Initial : InternalState()

        /**
         * The fields both variants share, so update and the recipe lookups work without knowing
         * which variant is current.
         */
        sealed class RulesSupported : InternalState() {
            abstract val recipes: LoadState<List<Recipe.NonRealtimeRecipe>>
            abstract val features: Features
            abstract val udid: String
            /**
             * Ids hidden from the list while their delete runs; an id is removed from the set only
             * when its delete fails.
             */
            abstract val deletedRuleIds: Set<String>
            abstract val refreshStatus: RefreshStatus

            /**
             * Adds what only ad hoc rules use: the delete-icon mode and a pending start or stop
             * dialog.
             */
            data class AdHocRulesAllowed(
                override val recipes: LoadState<List<Recipe.NonRealtimeRecipe>>,
                override val features: Features,
                override val udid: String,
                override val deletedRuleIds: Set<String>,
                override val refreshStatus: RefreshStatus,
                val showDeleteIcon: Boolean,
                val pendingAction: PendingAction?
            ) : RulesSupported() {
                /**
                 * At most one dialog is pending at a time; SaveRequested or CancelRequested clears
                 * it.
                 */
                sealed class PendingAction {
                    data class LaunchRecipeAction(val recipeId: String) : PendingAction()
                    object StopRecipeAction : PendingAction()
                }
            }

            /**
             * Has no delete-icon mode or dialogs, so the actions that need them do nothing in this
             * variant.
             */
            data class AdHocRulesNotAllowed(
                override val recipes: LoadState<List<Recipe.NonRealtimeRecipe>>,
                override val features: Features,
                override val udid: String,
                override val deletedRuleIds: Set<String>,
                override val refreshStatus: RefreshStatus
            ) : RulesSupported()
        }
    }

    /**
     * What the tab keeps across process death.
     */
    sealed class ParcelableInternalState : Parcelable {
        @Parcelize
        object Empty : ParcelableInternalState()

        /**
         * Unlike InternalState, the ad hoc form here holds no udid, and the other form holds no
         * recipes or deleted ids.
         */
        sealed class Populated : ParcelableInternalState() {
            @Parcelize
            data class AdHocRulesAllowedState(
                val recipes: LoadState<List<Recipe.NonRealtimeRecipe>>,
                val features: Features,
                val deletedRuleIds: Set<String>,
                val refreshStatus: RefreshStatus
            ) : Populated()

            @Parcelize
            data class AdHocRulesNotAllowedState(
                val features: Features,
                val udid: String,
                val refreshStatus: RefreshStatus
            ) : Populated()
        }
    }

    /**
     * Backed by savedStateMap and starting at Empty; internal, unlike internalState.
     */
    internal val parcelableState: MutableStateFlow<ParcelableInternalState>
        by savedStateMap.mutableStateFlow(ParcelableInternalState.Empty)

    /**
     * Not saved, so after recreation it stays Initial until the next
     * FeaturesAndDeviceInfoRetrieved.
     */
    private val internalState = MutableStateFlow<InternalState>(InternalState.Initial)

    /**
     * Each value goes first to DeviceRulesStateUpdater.update, then is mapped with false and
     * passed on. An unchanged copy is an equal data-class value, so StateFlow doesn't emit it.
     */
    init {
        // Rules that aren't ad hoc have no edit mode (the child screen hides its edit button), so
        // their rows show no delete icon.
        internalState.onEach(DeviceRulesStateUpdater(this)::update)
            .map { DeviceRulesStateMapper(this)(false, it) }
            .onEach(DeviceRulesStateUpdater2(this)::invoke)
            .launchIn(scope)
        // DeviceRulesCollector starts once here and again on each FeaturesRequested, and each time
        // it is given actionChannel.
        scope.launch { DeviceRulesCollector(this@DeviceRulesViewModelActor, actionChannel)() }
    }

    /**
     * A single copy helper for both variants, since the sealed parent has no copy. Fields that
     * aren't passed keep their values, and the variant and its own fields stay as they are.
     */
    private fun InternalState.RulesSupported.update(
        recipes: LoadState<List<Recipe.NonRealtimeRecipe>> = this.recipes,
        deletedRuleIds: Set<String> = this.deletedRuleIds,
        refreshStatus: RefreshStatus = this.refreshStatus
    ): InternalState.RulesSupported = when (this) {
        is InternalState.RulesSupported.AdHocRulesAllowed ->
            copy(recipes = recipes, deletedRuleIds = deletedRuleIds, refreshStatus = refreshStatus)
        is InternalState.RulesSupported.AdHocRulesNotAllowed ->
            copy(recipes = recipes, deletedRuleIds = deletedRuleIds, refreshStatus = refreshStatus)
    }

    /**
     * Shows Refreshing before the coroutine starts, and passes initial on unchanged:
     * RefreshRequested sends true, StartRecipeRequested sends false.
     */
    private fun loadRules(initial: Boolean) {
        val current = internalState.value as? InternalState.RulesSupported ?: return
        internalState.value = current.update(refreshStatus = RefreshStatus.Refreshing)
        scope.launch { RefreshRulesCoroutine(this@DeviceRulesViewModelActor, initial)() }
    }

    override fun handleAction(action: ActorMessage) {
        // Three views of one value: supported is null while Initial, and allowed is null unless ad
        // hoc rules are allowed.
        val current = internalState.value
        val supported = current as? InternalState.RulesSupported
        val allowed = current as? InternalState.RulesSupported.AdHocRulesAllowed
        when (action) {
            is ActorMessage.FeaturesAndDeviceInfoRetrieved -> {
                // A repeat of this action keeps the loaded recipes and deleted ids; the first one
                // starts with Loading(null) and no deleted ids.
                val recipes: LoadState<List<Recipe.NonRealtimeRecipe>> = supported?.recipes ?: LoadState.Loading(null)
                val udid = action.childDeviceInfo.udid
                // The variant can change between two such actions. Moving to AdHocRulesNotAllowed
                // drops showDeleteIcon and the pending action, and moving back starts with the
                // icon hidden and no dialog.
                internalState.value = if (action.features.recipeTypes.contains(Features.RecipeType.AD_HOC)) {
                    InternalState.RulesSupported.AdHocRulesAllowed(
                        recipes, action.features, udid, supported?.deletedRuleIds ?: emptySet(), RefreshStatus.Idle,
                        allowed?.showDeleteIcon ?: false, allowed?.pendingAction
                    )
                } else {
                    InternalState.RulesSupported.AdHocRulesNotAllowed(
                        recipes, action.features, udid, supported?.deletedRuleIds ?: emptySet(), RefreshStatus.Idle
                    )
                }
                // Every features update reloads the rules with initial set to true.
                loadRules(true)
            }
            is ActorMessage.RecipesRetrieved -> if (supported != null) {
                // Ignored while Initial. Success replaces the list; failure keeps the last loaded
                // list inside LoadFailed and reports the error in a coroutine. In both cases the
                // status becomes Done.
                internalState.value = when (val result = action.result) {
                    is Result.Success -> supported.update(LoadState.Loaded<List<Recipe.NonRealtimeRecipe>>(result.value), refreshStatus = RefreshStatus.Done)
                    is Result.Failure -> {
                        scope.launch { onRecipesRetrievedFailure(result.throwable) }
                        supported.update(LoadState.LoadFailed(supported.recipes.value, result.throwable), refreshStatus = RefreshStatus.Done)
                    }
                }
            }
            is ActorMessage.RemoveDeviceRuleRequested -> {
                // An unknown id, or no loaded list, ends the action here. The id is hidden before
                // the request starts, so the row disappears at once.
                val recipe = supported?.recipes?.value?.firstOrNull { it.id == action.ruleId } ?: return
                internalState.value = supported.update(deletedRuleIds = supported.deletedRuleIds + action.ruleId)
                scope.launch { RemoveDeviceRuleRequested(this@DeviceRulesViewModelActor, action, recipe)() }
            }
            is ActorMessage.DeleteRecipeRetrieved -> {
                // Only a failure changes state: the id is shown again and the error is reported.
                // On success the id stays in deletedRuleIds.
                val result = action.result
                if (supported != null && result is Result.Failure) {
                    internalState.value = supported.update(deletedRuleIds = supported.deletedRuleIds - action.ruleId)
                    scope.launch { showDeleteRecipeError(result.throwable, this@DeviceRulesViewModelActor) }
                }
            }
            is ActorMessage.DeviceRuleTouched -> {
                // With ad hoc rules allowed and the delete icon hidden, a touch only asks for the
                // start dialog for that recipe. Otherwise, in delete-icon mode or the other
                // variant, onDeviceRuleTouched runs in a coroutine.
                val recipe = supported?.recipes?.value?.firstOrNull { it.id == action.ruleId } ?: return
                if (allowed != null && !allowed.showDeleteIcon) {
                    internalState.value = allowed.copy(
                        pendingAction = InternalState.RulesSupported.AdHocRulesAllowed.PendingAction.LaunchRecipeAction(recipe.id)
                    )
                } else {
                    scope.launch { onDeviceRuleTouched(recipe) }
                }
            }
            // Asks for the stop dialog, replacing any pending start dialog.
            ActorMessage.StopRequested -> if (allowed != null) {
                internalState.value = allowed.copy(
                    pendingAction = InternalState.RulesSupported.AdHocRulesAllowed.PendingAction.StopRecipeAction
                )
            }
            // Both only clear the pending dialog.
            ActorMessage.SaveRequested, ActorMessage.CancelRequested -> if (allowed != null) {
                internalState.value = allowed.copy(pendingAction = null)
            }
            // Toggles showDeleteIcon; sending it twice restores the first setting.
            ActorMessage.StopRecipesDismiss -> if (allowed != null) {
                internalState.value = allowed.copy(showDeleteIcon = !allowed.showDeleteIcon)
            }
            // Doesn't read the state, so it runs even while Initial.
            ActorMessage.CreateRequested -> scope.launch { CreateDeviceRulesCoroutine(this@DeviceRulesViewModelActor)() }
            ActorMessage.FeaturesRequested -> scope.launch { DeviceRulesCollector(this@DeviceRulesViewModelActor, actionChannel)() }
            // Both requests reload the rules; they differ only in the initial flag.
            ActorMessage.RefreshRequested -> loadRules(true)
            ActorMessage.StartRecipeRequested -> loadRules(false)
        }
    }

    /**
     * Holds the child, channels and data layer; createActor adds the base class's objects.
     */
    class DeviceRulesActorFactory(
        private val childIdentifier: ChildIdentifier,
        private val mainActionChannel: SendChannel<MainAction>,
        private val parentStateFlow: StateFlow<DeviceRulesParentState>,
        private val dataLayer: CompositeDataLayer,
        private val featureFlagManager: FeatureFlagStore
    ) : BaseViewModelActor.ActorFactory<ActorMessage, DeviceRulesState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in ActorMessage>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<DeviceRulesState>>,
            defaultState: DeviceRulesState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<ActorMessage, DeviceRulesState> = DeviceRulesViewModelActor(
            childIdentifier, mainActionChannel, parentStateFlow, dataLayer,
            scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager
        )
    }

    /**
     * The app-wide dependencies; the screens add the child, the main channel and the child's
     * features and device info.
     */
    class DeviceRulesViewModelActorFactoryFactory(
        private val featureFlagManager: FeatureFlagStore,
        private val dataLayer: CompositeDataLayer
    ) {
        /**
         * Returns a new DeviceRulesActorFactory on every call.
         */
        fun create(
            childIdentifier: ChildIdentifier,
            mainActionChannel: SendChannel<MainAction>,
            parentStateFlow: StateFlow<DeviceRulesParentState>
        ) = DeviceRulesActorFactory(childIdentifier, mainActionChannel, parentStateFlow, dataLayer, featureFlagManager)
    }
}
