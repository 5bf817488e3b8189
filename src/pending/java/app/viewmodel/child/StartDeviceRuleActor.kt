package app.viewmodel.child

import app.data.model.CompositeDataLayer
import app.data.DataResult
import app.navigation.MainAction
import app.viewmodel.common.ViewModelActor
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

/**
 * Actor for starting one rule. enabled marks a request in flight, and navigation and duration feed
 * the combined state.
 */
internal class StartDeviceRuleActor constructor(
	val childIdentifier: ChildIdentifier,
	val name: String,
	val ruleId: String,
	val udid: String,
	val mainActionChannel: SendChannel<MainAction>,
	val parentActionChannel: SendChannel<ParentAction>,
	val dataLayer: CompositeDataLayer,
	scope: CoroutineScope,
	actionChannel: SendChannel<StartRuleAction>,
	mutableTickerStateFlow: MutableStateFlow<Long>,
	defaultState: StartRuleState,
	savedStateMap: SavedStateMap,
	featureFlagManager: FeatureFlagStore,
) : ViewModelActor<StartRuleAction, StartRuleState>(
	scope,
	actionChannel,
	mutableTickerStateFlow,
	defaultState,
	savedStateMap,
	featureFlagManager
) {
	val enabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

	val navigation: MutableStateFlow<StartRuleState.Navigation?> = MutableStateFlow(null)

	/**
	 * Created through the saved state map with a 30-minute default.
	 */
	val durationState: MutableStateFlow<Duration> by createTickerState(savedStateMap, Duration.ofMinutes(30))

	init {
		// Rebuild the state whenever the loading flag, the navigation or the duration changes
		combine(enabled, navigation, durationState, StartDeviceRuleStateCombiner(this))
			.onEach(StartDeviceRuleStateCollector(this)::emit)
			.launchIn(scope)
	}

	class StartDeviceRuleActorFactory(
		private val childIdentifier: ChildIdentifier,
		private val name: String,
		private val ruleId: String,
		private val udid: String,
		private val mainActionChannel: SendChannel<MainAction>,
		private val parentActionChannel: SendChannel<ParentAction>,
		private val dataLayer: CompositeDataLayer,
		private val featureFlagManager: FeatureFlagStore,
	) : ViewModelActor.Factory<StartRuleAction, StartRuleState> {
		override fun create(
			scope: CoroutineScope,
			actionChannel: SendChannel<StartRuleAction>,
			mutableTickerStateFlow: MutableStateFlow<Long>,
			defaultState: StartRuleState,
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

	override fun handleAction(action: StartRuleAction) {
		when (action) {
			StartRuleAction.Start -> {
				// The guard stops a second Start from launching another request while one is still
				// running.
				if (!enabled.value) {
					enabled.value = true
					scope.launch(block = StartRuleRequest(this))
				}
			}
			StartRuleAction.Reset -> {
				// Reset drops the navigation so the states that follow carry none.
				navigation.value = null
			}
			is StartRuleAction.RecipeRetrieved -> {
				// Cleared before the result is handled, so Start works again after both success
				// and failure.
				enabled.value = false

				when (val result = action.result) {
					is DataResult.Success -> {
						scope.launch(block = StartRuleSucceeded(this))
						// Navigation is set only on success. A failure leaves it as it was.
						navigation.value = StartRuleState.Navigation.NoNavigation
					}
					is DataResult.Failure -> {
						val throwable = result.throwable
						f.d.a.d.a.z3(throwable)
						scope.launch(block = StartRuleFailed(throwable, this))
					}
				}
			}
			is StartRuleAction.DurationUpdated -> {
				// Replaces the duration outright, which rebuilds the combined state.
				durationState.value = action.duration
			}
		}
	}
}
