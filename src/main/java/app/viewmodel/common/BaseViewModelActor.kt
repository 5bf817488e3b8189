/*
 * Base for actors that turn actions into published state. For each action, process logs it when
 * the logging flag is on, and then either bumps a ticker (for null actions) or records a Sentry
 * breadcrumb and calls handleAction. The saved ticker and state are combined into TickerState
 * values and written into the flow supplied by the view model. This lets a ticker bump republish
 * even an unchanged state. ActorFactory lets the view model build the concrete actor.
 */
package app.viewmodel.common

import app.coroutines.BaseActor
import app.data.model.FeatureFlag
import app.featureflags.FeatureFlagStore
import app.savedstate.delegates.SavedStateFlowDelegateProvider
import app.savedstate.delegates.SavedStateMap
import io.sentry.core.Breadcrumb
import io.sentry.core.Sentry
import io.sentry.core.SentryLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadOnlyProperty

abstract class BaseViewModelActor<A, S>(
    scope: CoroutineScope,
    actionChannel: SendChannel<in A>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<S>>,
    initialState: S,
    private val savedStateMap: SavedStateMap,
    private val featureFlagManager: FeatureFlagStore,
) : BaseActor<A>(scope, actionChannel) {

    // TODO: Remove scope double-up
    private val tickerState: MutableStateFlow<Long> by savedStateMap.mutableStateFlow(0L)
    /**
     * Each change here is paired with the current ticker and pushed to the shared ticker flow.
     */
    val state = MutableStateFlow(initialState)

    init {
        @Suppress("EXPERIMENTAL_API_USAGE")
        tickerState.combine(state) { ticker, currentState ->
            TickerState(ticker, currentState)
        }.onEach {
            mutableTickerStateFlow.value = it
        }.launchIn(scope)
    }

    /**
     * Lets subclasses declare saved-state flows with `by savedStateMap.mutableStateFlow(default)`,
     * bound to the actor's scope.
     */
    fun <T> SavedStateMap.mutableStateFlow(
        defaultValue: T
    ): PropertyDelegateProvider<Any, ReadOnlyProperty<Any, MutableStateFlow<T>>> =
        SavedStateFlowDelegateProvider(this@BaseViewModelActor.scope, this, defaultValue)

    override suspend fun process(action: A) {
        if (featureFlagManager.getValue(FeatureFlag.LogActionsFlag)) {
            Timber.d("${this@BaseViewModelActor.javaClass.simpleName}: $action")
        }
        // A null action only bumps the ticker so that the current state is published again
        if (action == null) {
            // Moving the ticker from 0 to 1 yields a TickerState unequal to the last one, so it is
            // emitted even when state is unchanged.
            tickerState.value++
        } else {
            // The breadcrumb records only class names, not the action's contents.
            Sentry.addBreadcrumb(Breadcrumb().apply {
                message = "${this@BaseViewModelActor.javaClass.simpleName}: ${action.javaClass.simpleName}"
                level = SentryLevel.INFO
                category = "action"
            })
            handleAction(action)
        }
    }

    /**
     * Receives only non-null actions.
     */
    abstract fun handleAction(action: A)

    interface ActorFactory<A, S> {
        fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in A>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<S>>,
            defaultState: S,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<A, S>
    }

}
