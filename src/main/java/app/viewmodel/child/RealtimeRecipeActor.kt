/*
 * Runs the state machine behind a child's realtime recipe screen and its app lock. A saved
 * ViewState starts at Idle, loads the recipe, then moves to the allowed-apps branch while the lock
 * is active or to ApplockDisabled otherwise. Data-layer calls run in coroutines on scope and
 * report back by sending RecipeEvents into actionChannel, where handleAction turns each result
 * into the next state. A one-second ticker sends RecipeRequested so that an expired lock is
 * noticed, and each toggle keeps its newest request job per id. Because the state is saved, init
 * restarts the requests whose in-flight flags survived in the restored state.
 */
package app.viewmodel.child

import android.os.Parcelable
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.savedstate.delegates.SavedStateMap
import app.util.logError
import app.util.softCheck
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import app.navigation.MainAction
import app.ticker.TickerFlowFactory
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.Recipe.RealtimeRecipe
import app.recipe.AppRule
import app.data.model.CompositeDataLayer
import java.time.Clock
import java.time.Instant
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from Factory.createActor; the four leading
 * properties are internal so the helper classes that receive this actor can reach the channel and
 * data layer.
 */
class RealtimeRecipeActor private constructor(
    internal val childIdentifier: ChildIdentifier,
    internal val mainActionChannel: SendChannel<MainAction>,
    internal val dataLayer: CompositeDataLayer,
    private val clock: Clock,
    private val tickerFlowFactory: TickerFlowFactory,

    scope: CoroutineScope,
    actionChannel: SendChannel<RecipeEvent>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<RealtimeRecipeState>>,
    defaultState: RealtimeRecipeState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<RecipeEvent, RealtimeRecipeState>(scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager) {

    /**
     * Backed by savedStateMap, so the value survives recreation, which is why every ViewState is
     * Parcelable; it falls back to Idle when nothing was saved.
     */
    private val internalStateState: MutableStateFlow<ViewState> by savedStateMap.mutableStateFlow<ViewState>(ViewState.Idle)

    /**
     * Starts as an already completed Job so that cancel() before any allowed-apps fetch has
     * nothing to stop; it only ever refers to the latest fetchAllowedApps coroutine.
     */
    private var fetchJob: Job = Job().also { it.complete() }

    /**
     * Keyed by genre id and holding only the newest update coroutine for each id, so a fresh
     * toggle can cancel the one it replaces.
     */
    private val genreToggleJobs = mutableMapOf<String, Job>()

    /**
     * Same per-id rule as genreToggleJobs, for allowed-app toggles keyed by app id.
     */
    private val appToggleJobs = mutableMapOf<String, Job>()

    sealed class ViewState : Parcelable {

        @Parcelize
        object Idle : ViewState()

        // Every state that holds a recipe. The two modified maps hold the user's per-id choices on
        // top of the recipe, with true meaning allowed, and isRefreshingRealtimeRecipe marks a
        // getRecipe call that init restarts after a restore.
        sealed class LoadedState : ViewState() {
            abstract val realtimeRecipe: RealtimeRecipe
            abstract val modifiedAllowedGenres: Map<String, Boolean>
            abstract val modifiedAllowedApps: Map<String, Boolean>
            abstract val isRefreshingRealtimeRecipe: Boolean

            /**
             * Each subtype implements these with copy, so its own extra fields, such as the loaded
             * app list and the disabling flag, carry over unchanged.
             */
            abstract fun withModifiedAllowedGenres(modifiedAllowedGenres: Map<String, Boolean>): LoadedState
            abstract fun withModifiedAllowedApps(modifiedAllowedApps: Map<String, Boolean>): LoadedState

            /**
             * States used while the recipe reads as currently app-locked.
             */
            sealed class AllowedAppsState : LoadedState() {

                /**
                 * True from ApplockCancelled until the DisableApplockRetrieved result arrives; on
                 * failure it is reset to false, and init restarts the disable request while it is
                 * still true.
                 */
                abstract val isDisablingApplock: Boolean

                /**
                 * The app-usage request for the recipe is outstanding; an AllowedAppsRetrieved
                 * success replaces this with LoadedAllowedApps.
                 */
                @Parcelize
                data class FetchingAllowedApps(
                    override val realtimeRecipe: RealtimeRecipe,
                    override val modifiedAllowedGenres: Map<String, Boolean>,
                    override val modifiedAllowedApps: Map<String, Boolean>,
                    override val isRefreshingRealtimeRecipe: Boolean,
                    override val isDisablingApplock: Boolean,
                ) : AllowedAppsState() {

                    override fun withModifiedAllowedGenres(modifiedAllowedGenres: Map<String, Boolean>): LoadedState {
                        return copy(modifiedAllowedGenres = modifiedAllowedGenres)
                    }

                    override fun withModifiedAllowedApps(modifiedAllowedApps: Map<String, Boolean>): LoadedState {
                        return copy(modifiedAllowedApps = modifiedAllowedApps)
                    }

                    override fun withDisablingApplock(disablingApplock: Boolean): AllowedAppsState {
                        return copy(isDisablingApplock = disablingApplock)
                    }

                }

                /**
                 * Same fields as FetchingAllowedApps plus the app list returned by getAppUsage.
                 */
                @Parcelize
                data class LoadedAllowedApps(
                    override val realtimeRecipe: RealtimeRecipe,
                    override val modifiedAllowedGenres: Map<String, Boolean>,
                    override val modifiedAllowedApps: Map<String, Boolean>,
                    override val isRefreshingRealtimeRecipe: Boolean,
                    override val isDisablingApplock: Boolean,
                    val allowedApps: List<AppRule.AllowedApp>,
                ) : AllowedAppsState() {

                    override fun withModifiedAllowedGenres(modifiedAllowedGenres: Map<String, Boolean>): LoadedState {
                        return copy(modifiedAllowedGenres = modifiedAllowedGenres)
                    }

                    override fun withModifiedAllowedApps(modifiedAllowedApps: Map<String, Boolean>): LoadedState {
                        return copy(modifiedAllowedApps = modifiedAllowedApps)
                    }

                    override fun withDisablingApplock(disablingApplock: Boolean): AllowedAppsState {
                        return copy(isDisablingApplock = disablingApplock)
                    }
                }

                abstract fun withDisablingApplock(disablingApplock: Boolean): AllowedAppsState
            }

            /**
             * The recipe is not app-locked. Genre toggles are handled only in this state, and
             * RecipeRequested ticks are ignored here.
             */
            @Parcelize
            data class ApplockDisabled(
                override val realtimeRecipe: RealtimeRecipe,
                override val modifiedAllowedGenres: Map<String, Boolean>,
                override val modifiedAllowedApps: Map<String, Boolean>,
                override val isRefreshingRealtimeRecipe: Boolean,
            ) : LoadedState() {

                /**
                 * Narrows the return type to ApplockDisabled, since copy keeps the subtype.
                 */
                override fun withModifiedAllowedGenres(modifiedAllowedGenres: Map<String, Boolean>): ApplockDisabled {
                    return copy(modifiedAllowedGenres = modifiedAllowedGenres)
                }

                override fun withModifiedAllowedApps(modifiedAllowedApps: Map<String, Boolean>): LoadedState {
                    return copy(modifiedAllowedApps = modifiedAllowedApps)
                }
            }
        }

    }

    /**
     * Resumes from whatever state was restored, because the coroutines that were running before
     * recreation do not survive it.
     */
    init {
        when (val value = internalStateState.value) {
            ViewState.Idle -> {
                // Idle means nothing has loaded yet, so the first recipe load starts here.
                fetchRealtimeRecipe()
            }
            is ViewState.LoadedState.AllowedAppsState.FetchingAllowedApps -> {
                // fetchJob is not saved, so the app-usage request must be sent again before any
                // pending refresh or disable request is restarted.
                fetchAllowedApps(value.realtimeRecipe)
                restartPendingLockedRequests(value)
            }
            is ViewState.LoadedState.AllowedAppsState.LoadedAllowedApps -> {
                // allowed apps are already stored on the state; only pending requests restart
                restartPendingLockedRequests(value)
            }
            is ViewState.LoadedState.ApplockDisabled -> {
                // An ApplockDisabled state needs no app list, so the only request to restart is a
                // pending refresh.
                if (value.isRefreshingRealtimeRecipe) {
                    fetchRealtimeRecipe()
                }
            }
        }

        // Emits RecipeRequested every 1000 ms; handleAction uses these ticks to compare the
        // recipe's lock against the clock.
        scope.launch {
            tickerFlowFactory.create(
                intervalMillis = 1000
            ).collect {
                actionChannel.send(
                    RecipeEvent.RecipeRequested
                )
            }
        }

        scope.launch {
            // Every state change is passed through RealtimeRecipeMapper to onRealtimeRecipeState.
            RealtimeRecipeMapper(internalStateState).collect { onRealtimeRecipeState(it) }
        }
    }

    /**
     * Each branch reads the current state, checks that the event fits it, and then writes the next
     * state. Events that do not fit the current state are dropped, or are first reported through
     * softCheck.
     */
    override fun handleAction(action: RecipeEvent) {
        when (action) {
            RecipeEvent.RecipeRequested -> {
                val currentState = internalStateState.value
                // With no recipe, or with the lock already off, a tick has nothing to check.
                if (currentState == ViewState.Idle || currentState is ViewState.LoadedState.ApplockDisabled) {
                    return
                }
                // Still on the allowed-apps branch but the clock says the lock has ended, so the
                // screen switches to ApplockDisabled and reloads the recipe from the server.
                if (currentState is ViewState.LoadedState.AllowedAppsState && !currentState.realtimeRecipe.isCurrentlyApplocked(clock)) {
                    // Stops the app-usage call; its result would be dropped anyway once the state
                    // is no longer AllowedAppsState.
                    fetchJob.cancel()
                    internalStateState.value = ViewState.LoadedState.ApplockDisabled(
                        currentState.realtimeRecipe,
                        currentState.modifiedAllowedGenres,
                        currentState.modifiedAllowedApps,
                        isRefreshingRealtimeRecipe = true
                    )
                    fetchRealtimeRecipe()
                }
            }
            is RecipeEvent.RealtimeRecipeRetrieved -> {
                when (val result = action.result) {
                    is Result.Success -> {
                        // A fresh recipe resets both modified maps to empty, so local choices are
                        // replaced by server data.
                        val realtimeRecipe = result.value
                        internalStateState.value = if (realtimeRecipe.isCurrentlyApplocked(clock)) {
                            // request allowed apps
                            fetchAllowedApps(realtimeRecipe)
                            ViewState.LoadedState.AllowedAppsState.FetchingAllowedApps(
                                realtimeRecipe,
                                modifiedAllowedGenres = emptyMap(),
                                modifiedAllowedApps = emptyMap(),
                                isRefreshingRealtimeRecipe = false,
                                isDisablingApplock = false
                            )
                        } else {
                            ViewState.LoadedState.ApplockDisabled(
                                realtimeRecipe,
                                modifiedAllowedGenres = emptyMap(),
                                modifiedAllowedApps = emptyMap(),
                                isRefreshingRealtimeRecipe = false
                            )
                        }
                    }
                    is Result.Failure -> {
                        // On failure the error is logged and reported in its own coroutine. The
                        // previous data is kept and only the refreshing flag is cleared, and an
                        // Idle state stays Idle.
                        val throwable = result.throwable
                        throwable.logError()
                        scope.launch {
                            RealtimeRecipeErrorActor(throwable, this@RealtimeRecipeActor).sendError()
                        }
                        val currentState = internalStateState.value
                        if (currentState is ViewState.LoadedState && currentState.isRefreshingRealtimeRecipe) {
                            internalStateState.value = when (currentState) {
                                is ViewState.LoadedState.AllowedAppsState.FetchingAllowedApps -> currentState.copy(isRefreshingRealtimeRecipe = false)
                                is ViewState.LoadedState.AllowedAppsState.LoadedAllowedApps -> currentState.copy(isRefreshingRealtimeRecipe = false)
                                is ViewState.LoadedState.ApplockDisabled -> currentState.copy(isRefreshingRealtimeRecipe = false)
                            }
                        }
                    }
                }
            }
            is RecipeEvent.AllowedAppsRetrieved -> {
                val currentState = internalStateState.value
                // Drops results that arrive after the state has left the allowed-apps branch, for
                // example after the lock expired.
                if (currentState !is ViewState.LoadedState.AllowedAppsState) {
                    return
                }
                when (val result = action.result) {
                    is Result.Success -> {
                        // Keeps the recipe, the user's choices and both flags, and only adds the
                        // app list.
                        internalStateState.value = ViewState.LoadedState.AllowedAppsState.LoadedAllowedApps(
                            currentState.realtimeRecipe,
                            currentState.modifiedAllowedGenres,
                            currentState.modifiedAllowedApps,
                            currentState.isRefreshingRealtimeRecipe,
                            currentState.isDisablingApplock,
                            allowedApps = result.value
                        )
                    }
                    is Result.Failure -> {
                        // A failed app-usage call is logged and reported, while the state stays as
                        // it was.
                        val throwable = result.throwable
                        throwable.logError()
                        scope.launch {
                            AllowedAppsErrorEmitter(throwable, this@RealtimeRecipeActor)()
                        }
                    }
                }
            }
            is RecipeEvent.UpdateGenreResultRetrieved -> {
                val currentState = internalStateState.value
                // softCheck only reports the unexpected state; the type check below decides
                // whether anything changes.
                softCheck(currentState is ViewState.LoadedState) { "Unexpected state" }
                if (currentState is ViewState.LoadedState) {
                    // A success stores the requested value. A failure stores its opposite, which
                    // puts the toggle back, so a failed request to allow a genre (isAllowed =
                    // true) records false for that genre id.
                    internalStateState.value = currentState.withModifiedAllowedGenres(
                        currentState.modifiedAllowedGenres.plus(
                            action.genreId to when (val result = action.result) {
                                is Result.Success -> action.isAllowed
                                is Result.Failure -> {
                                    val throwable = result.throwable
                                    throwable.logError()
                                    scope.launch {
                                        RealtimeRecipeErrorActor(throwable, this@RealtimeRecipeActor).sendError()
                                    }
                                    !action.isAllowed
                                }
                            }
                        )
                    )
                }
            }
            is RecipeEvent.UpdateRestrictionResultRetrieved -> {
                val currentState = internalStateState.value
                softCheck(currentState is ViewState.LoadedState) { "Unexpected state" }
                if (currentState is ViewState.LoadedState) {
                    // Same rollback rule as the genre result, keyed by restrictionId in the
                    // allowed-apps map, with the failure handled by RestrictionsUpdateFailure.
                    internalStateState.value = currentState.withModifiedAllowedApps(
                        currentState.modifiedAllowedApps.plus(
                            action.restrictionId to when (val result = action.result) {
                                is Result.Success -> action.isAllowed
                                is Result.Failure -> {
                                    val throwable = result.throwable
                                    throwable.logError()
                                    scope.launch {
                                        RestrictionsUpdateFailure(throwable, this@RealtimeRecipeActor, action)()
                                    }
                                    !action.isAllowed
                                }
                            }
                        )
                    )
                }
            }
            is RecipeEvent.AllowedAppCheckedChanged -> {
                val currentState = internalStateState.value
                softCheck(currentState is ViewState.LoadedState) { "Unexpected state" }
                if (currentState is ViewState.LoadedState) {
                    // Updates the choice optimistically before the request runs; the later
                    // UpdateRestrictionResultRetrieved event writes the same key again with the
                    // confirmed or reverted value.
                    internalStateState.value = currentState.withModifiedAllowedApps(
                        currentState.modifiedAllowedApps.plus(
                            action.id to action.isChecked
                        )
                    )
                    // Cancels any request still running for the same app, so rapid toggles leave
                    // only the newest one active; the coroutine gets the state captured before
                    // this update.
                    appToggleJobs[action.id]?.cancel()
                    appToggleJobs[action.id] = scope.launch {
                        AllowedAppCheckedCoroutine(this@RealtimeRecipeActor, action, currentState)()
                    }
                }
            }
            is RecipeEvent.GenreCheckedChanged -> {
                val currentState = internalStateState.value
                softCheck(currentState is ViewState.LoadedState) { "Unexpected state" }
                // Genre toggles take effect only when the lock is off; in other loaded states the
                // event is ignored without changing anything.
                if (currentState is ViewState.LoadedState.ApplockDisabled) {
                    internalStateState.value = currentState.withModifiedAllowedGenres(
                        currentState.modifiedAllowedGenres.plus(
                            action.id to action.isChecked
                        )
                    )
                    genreToggleJobs[action.id]?.cancel()
                    genreToggleJobs[action.id] = scope.launch {
                        RealtimeRecipeGenreActor(this@RealtimeRecipeActor, action, currentState).onGenreCheckedChanged()
                    }
                }
            }
            is RecipeEvent.ApplockSet -> {
                val currentState = internalStateState.value
                softCheck(currentState is ViewState.LoadedState) { "Unexpected state" }
                if (currentState is ViewState.LoadedState) {
                    // Builds a local copy with the new app ids and a clear time of now plus
                    // duration; at 1,000 s with a 15-minute duration the clear time is 1,900.
                    val realtimeRecipe = currentState.realtimeRecipe
                        .copy(
                            applockIdentifiers = action.appIdentifiers,
                            applockClearEpochSeconds = Instant.now(clock).plus(action.duration).epochSecond
                        )
                    // Requests the server copy right away, and isRefreshingRealtimeRecipe stays
                    // true until that result arrives.
                    fetchRealtimeRecipe()
                    // The local copy decides the branch, so a lock the clock already treats as
                    // over goes straight to ApplockDisabled.
                    internalStateState.value = if (realtimeRecipe.isCurrentlyApplocked(clock)) {
                        fetchAllowedApps(realtimeRecipe)
                        ViewState.LoadedState.AllowedAppsState.FetchingAllowedApps(
                            realtimeRecipe,
                            currentState.modifiedAllowedGenres,
                            currentState.modifiedAllowedApps,
                            isRefreshingRealtimeRecipe = true,
                            isDisablingApplock = false
                        )
                    } else {
                        ViewState.LoadedState.ApplockDisabled(
                            realtimeRecipe,
                            currentState.modifiedAllowedGenres,
                            currentState.modifiedAllowedApps,
                            isRefreshingRealtimeRecipe = true
                        )
                    }
                }
            }
            // The disable request runs only on the allowed-apps branch, and the flag is set first
            // so that a restored state can restart it.
            RecipeEvent.ApplockCancelled -> {
                val currentState = internalStateState.value
                softCheck(currentState is ViewState.LoadedState) { "Unexpected state" }
                if (currentState is ViewState.LoadedState.AllowedAppsState) {
                    internalStateState.value = currentState.withDisablingApplock(true)
                    scope.launch {
                        DisableAppLockCollector(this@RealtimeRecipeActor, currentState)(this)
                    }
                }
            }
            is RecipeEvent.DisableApplockRetrieved -> {
                val currentState = internalStateState.value
                softCheck(currentState is ViewState.LoadedState) { "Unexpected state" }
                if (currentState is ViewState.LoadedState.AllowedAppsState) {
                    when (val result = action.result) {
                        is Result.Success -> {
                            // After a successful disable, the pending app-usage fetch is stopped
                            // and the clear time is set to the epoch (0), so the local recipe
                            // reads as unlocked until the reloaded recipe arrives.
                            fetchJob.cancel()
                            val realtimeRecipe = currentState.realtimeRecipe
                                .copy(
                                    applockClearEpochSeconds = Instant.EPOCH.epochSecond
                                )
                            internalStateState.value = ViewState.LoadedState.ApplockDisabled(
                                realtimeRecipe,
                                currentState.modifiedAllowedGenres,
                                currentState.modifiedAllowedApps,
                                isRefreshingRealtimeRecipe = true
                            )
                            fetchRealtimeRecipe()
                        }
                        is Result.Failure -> {
                            val throwable = result.throwable
                            throwable.logError()
                            scope.launch {
                                RealtimeRecipeErrorActor(throwable, this@RealtimeRecipeActor).sendError()
                            }
                            // On failure only the disabling flag is cleared; the lock state and
                            // app list stay as they were.
                            internalStateState.value = currentState.withDisablingApplock(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the new coroutine in fetchJob so that the lock-ended and disable paths can cancel it.
     * The previous reference is overwritten without being cancelled.
     */
    private fun fetchAllowedApps(realtimeRecipe: RealtimeRecipe) {
        fetchJob = scope.launch {
            val result = dataLayer.childDataLayer.getAppUsage(
                childIdentifier,
                realtimeRecipe.id
            )
            actionChannel.send(RecipeEvent.AllowedAppsRetrieved(result))
        }
    }

    /**
     * The job is not stored, so these loads cannot be cancelled and several can overlap; each
     * result is handled on its own as RealtimeRecipeRetrieved.
     */
    private fun fetchRealtimeRecipe() {
        scope.launch {
            val result = dataLayer.childDataLayer.getRecipe(childIdentifier)
            actionChannel.send(RecipeEvent.RealtimeRecipeRetrieved(result))
        }
    }

    /**
     * Used only by init to resend the requests that the restored flags show were still in flight.
     */
    private fun restartPendingLockedRequests(state: ViewState.LoadedState.AllowedAppsState) {
        if (state.isRefreshingRealtimeRecipe) {
            fetchRealtimeRecipe()
        }
        if (state.isDisablingApplock) {
            scope.launch {
                DisableAppLockCollector(this@RealtimeRecipeActor, state)(this)
            }
        }
    }

    /**
     * Holds the dependencies for one child screen; createActor adds the per-instance parts
     * supplied by BaseViewModelActor.
     */
    class Factory(
        private val childIdentifier: ChildIdentifier,
        private val mainActionChannel: SendChannel<MainAction>,
        private val featureFlagManager: FeatureFlagStore,
        private val dataLayer: CompositeDataLayer,
        private val clock: Clock,
        private val tickerFlowFactory: TickerFlowFactory
    ) : BaseViewModelActor.ActorFactory<RecipeEvent, RealtimeRecipeState> {

        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<RecipeEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<RealtimeRecipeState>>,
            defaultState: RealtimeRecipeState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<RecipeEvent, RealtimeRecipeState> {
            return RealtimeRecipeActor(
                childIdentifier,
                mainActionChannel,
                dataLayer,
                clock,
                tickerFlowFactory,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager
            )
        }
    }

    /**
     * Holds the shared dependencies, so callers supply only the child and its MainAction channel
     * in create.
     */
    class FactoryProvider(
        private val featureFlagManager: FeatureFlagStore,
        private val dataLayer: CompositeDataLayer,
        private val clock: Clock,
        private val tickerFlowFactory: TickerFlowFactory
    ) {

        fun create(childIdentifier: ChildIdentifier, mainActionChannel: SendChannel<MainAction>): Factory {
            return Factory(childIdentifier, mainActionChannel, featureFlagManager, dataLayer, clock, tickerFlowFactory)
        }
    }

}
