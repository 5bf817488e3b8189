/*
 * Runs the start-device-rule screen as an actor: actions come in through handleAction, three
 * mutable flows hold the in-flight flag, the navigation target and the chosen duration, and the
 * init block combines them into the published state. A done action launches a start request once;
 * its outcome comes back as StartRecipeRetrieved, which clears the flag and launches either the
 * success or the error coroutine. The factory captures the child, rule and device details so the
 * base class can supply scope, channels and saved state at creation time.
 */
package app.viewmodel.child

import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.navigation.MainAction
import app.util.logError
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import app.savedstate.delegates.SavedStateMap
import com.fenralio.parent.model.datalayer.ChildIdentifier
import app.featureflags.FeatureFlagStore
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class StartDeviceRuleActor constructor(
	val childIdentifier: ChildIdentifier,
	val name: String,
	val ruleId: String,
	val udid: String,
	val mainActionChannel: SendChannel<MainAction>,
	val parentActionChannel: SendChannel<ActorMessage>,
	val dataLayer: CompositeDataLayer,
	scope: CoroutineScope,
	actionChannel: SendChannel<in RestrictFunctionalityAction>,
	mutableTickerStateFlow: MutableStateFlow<TickerState<StartDeviceRuleState>>,
	defaultState: StartDeviceRuleState,
	savedStateMap: SavedStateMap,
	featureFlagManager: FeatureFlagStore,
) : BaseViewModelActor<RestrictFunctionalityAction, StartDeviceRuleState>(
	scope,
	actionChannel,
	mutableTickerStateFlow,
	defaultState,
	savedStateMap,
	featureFlagManager
) {
	/**
	 * Acts as the in-flight flag: true from the launch of a start request until its result action
	 * arrives, and used to ignore repeated done actions.
	 */
	val enabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

	/**
	 * Null means no navigation is pending; dismissing the screen resets it to null.
	 */
	val navigation: MutableStateFlow<StartDeviceRuleState.NavigationTarget?> = MutableStateFlow(null)

	/**
	 * Backed by the saved-state map, so the chosen duration comes from there and falls back to 30
	 * minutes.
	 */
	val durationState: MutableStateFlow<Duration> by savedStateMap.mutableStateFlow(Duration.ofMinutes(30))

	/**
	 * All three sources are state flows and so always hold a value, which makes combine emit at
	 * once and again on each change; the collector copies every result into the actor state.
	 */
	init {
		// Rebuild the state whenever the loading flag, the navigation or the duration changes
		combine(enabled, navigation, durationState, StartDeviceRuleCombiner(this)::invoke)
			.onEach(StartDeviceRuleStateCollector(this)::emit)
			.launchIn(scope)
	}

	class StartDeviceRuleActorFactory(
		private val childIdentifier: ChildIdentifier,
		private val name: String,
		private val ruleId: String,
		private val udid: String,
		private val mainActionChannel: SendChannel<MainAction>,
		private val parentActionChannel: SendChannel<ActorMessage>,
		private val dataLayer: CompositeDataLayer,
		private val featureFlagManager: FeatureFlagStore,
	) : BaseViewModelActor.ActorFactory<RestrictFunctionalityAction, StartDeviceRuleState> {
		override fun createActor(
			scope: CoroutineScope,
			actionChannel: SendChannel<in RestrictFunctionalityAction>,
			mutableTickerStateFlow: MutableStateFlow<TickerState<StartDeviceRuleState>>,
			defaultState: StartDeviceRuleState,
			savedStateMap: SavedStateMap
		): StartDeviceRuleActor {
			return StartDeviceRuleActor(
				childIdentifier,
				name,
				ruleId,
				udid,
				mainActionChannel,
				parentActionChannel,
				dataLayer,
				scope,
				actionChannel,
				mutableTickerStateFlow,
				defaultState,
				savedStateMap,
				featureFlagManager,
			)
		}
	}

	class StartDeviceRuleActorDependencies(
		val featureFlagManager: FeatureFlagStore,
		val dataLayer: CompositeDataLayer
	)

	override fun handleAction(action: RestrictFunctionalityAction) {
		when (action) {
			RestrictFunctionalityAction.RestrictFunctionalityDoneAction -> {
				// A second done action while a request is in flight does nothing, so only one
				// start request runs at a time.
				if (!enabled.value) {
					enabled.value = true
					// The flag is set before the launch so a done action handled before the
					// request finishes is already blocked.
					scope.launch { StartRuleRequest(this@StartDeviceRuleActor)() }
				}
			}
			RestrictFunctionalityAction.RestrictFunctionalityDismissedAction -> {
				navigation.value = null
			}
			is RestrictFunctionalityAction.StartRecipeRetrieved -> {
				// The flag is cleared on both outcomes, so after a failure the user can press done
				// again.
				enabled.value = false

				when (val result = action.result) {
					is Result.Success -> {
						// On success the follow-up coroutine is launched and navigation is set to
						// NoNavigation; the failure branch leaves navigation as it was.
						scope.launch { startRuleCoroutine(this@StartDeviceRuleActor) }
						navigation.value = StartDeviceRuleState.NavigationTarget.NoNavigation
					}
					is Result.Failure -> {
						val throwable = result.throwable
						throwable.logError()
						// The throwable is logged first and then handed to the error coroutine
						// together with this actor.
						scope.launch { startRuleErrorCoroutine(this@StartDeviceRuleActor, throwable) }
					}
				}
			}
			is RestrictFunctionalityAction.DurationUpdated -> {
				// Writing here also updates the saved-state entry and, through combine, the
				// published state.
				durationState.value = action.duration
			}
		}
	}
}
