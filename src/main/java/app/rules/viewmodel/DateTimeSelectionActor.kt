/*
 * Drives the date-and-time step of a rule wizard. handleAction turns each WizardEvent into picker
 * bookkeeping, or launches a helper coroutine that reports to the parent through
 * parentActionChannel. Two saved-state flows hold the boundary waiting for a picker and the
 * boundary whose picker is on screen. The init block combines the pending one with the parent
 * state, so a change to either becomes new view state. A picker is queued only while none is
 * marked showing, and a later TimeSet is matched to the boundary of the picker on screen.
 */
package app.rules.viewmodel

import app.featureflags.FeatureFlagStore
import app.savedstate.delegates.SavedStateMap
import app.savedstate.delegates.SavedStatePropertyProvider
import app.transform.EmptyType
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DateTimeSelectionActor private constructor(
    internal val isAlwaysEnabled: Boolean,
    val parentActionChannel: SendChannel<RuleEvent>,
    private val stateFlow: StateFlow<DateTimeSelectionParentState>,
    private val itemTransformer: EmptyType,
    scope: CoroutineScope,
    actionChannel: SendChannel<in WizardEvent>,
    tickerStateFlow: MutableStateFlow<TickerState<DateTimeSelectionState>>,
    defaultState: DateTimeSelectionState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore,
) : BaseViewModelActor<WizardEvent, DateTimeSelectionState>(
    scope,
    actionChannel,
    tickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {

    /**
     * Set while a time picker is shown; while it is set, requests for another time picker are ignored.
     */
    private var isShowingTimePicker by SavedStatePropertyProvider(savedStateMap, false)
    /**
     * Set by TimePickerShown. TimeSet reads it to choose between a begin and an end time, and
     * drops the event while it is null.
     */
    private val showingTimePickerState: MutableStateFlow<TimeBoundary?> by savedStateMap.mutableStateFlow(null)
    /**
     * Boundary waiting for a picker to open. Cleared or Confirmed sets it, and it goes back to
     * null once the picker is reported shown, so each request is raised once.
     */
    private val pendingTimePickerState: MutableStateFlow<TimeBoundary?> by savedStateMap.mutableStateFlow(null)

    init {
        // Both inputs are StateFlows, so combine emits as soon as the actor is built and again on
        // each change to either. The collector builds a value from the pair and the updater
        // applies it in the actor's scope.
        combine(pendingTimePickerState, stateFlow, DateTimeSelectionStateCollector(this)::invoke)
            .onEach(DateTimeSelectionStateUpdater(this)::invoke)
            .launchIn(scope)
    }

    override fun handleAction(action: WizardEvent) {
        when (action) {
            is WizardEvent.AlwaysToggled -> scope.launch { DateTimeAlwaysToggledContinuation(this@DateTimeSelectionActor, action).invoke() }
            // Queues an end-time picker unless one is already marked showing.
            WizardEvent.Cleared -> {
                if (!isShowingTimePicker) {
                    pendingTimePickerState.value = TimeBoundary.END
                }
            }
            // Queues a begin-time picker under the same guard as Cleared.
            WizardEvent.Confirmed -> {
                if (!isShowingTimePicker) {
                    pendingTimePickerState.value = TimeBoundary.BEGIN
                }
            }
            WizardEvent.Dismissed -> scope.launch { DateTimeBackCloseTouchedCoroutine(this@DateTimeSelectionActor).invoke() }
            is WizardEvent.DayToggled -> scope.launch { DateTimeDayToggledCoroutine(this@DateTimeSelectionActor, action).invoke() }
            WizardEvent.Opened -> scope.launch { DateTimeNextButtonTouchedCoroutine(this@DateTimeSelectionActor).invoke() }
            // Clears the showing mark so that Cleared or Confirmed can queue a picker again.
            WizardEvent.Started -> isShowingTimePicker = false
            is WizardEvent.TimePickerShown -> {
                // The open boundary is recorded before the flag is set and the queue cleared, so a
                // following TimeSet knows which time it sets.
                showingTimePickerState.value = action.timePickerType
                isShowingTimePicker = true
                // Clear the pending state
                pendingTimePickerState.value = null
            }
            is WizardEvent.TimeSet -> {
                // Only handle the action if the picker type is set
                showingTimePickerState.value
                    ?.let { type ->
                        val time = LocalTime.of(
                            action.hours,
                            action.minutes
                        )
                        // LocalTime.of throws DateTimeException unless hours is 0 to 23 and
                        // minutes 0 to 59. For example, 21 and 30 with an END picker give
                        // EndTimeSet(21:30).
                        val ruleAction = when (type) {
                            TimeBoundary.BEGIN -> RuleEvent.BeginTimeSet(time)
                            TimeBoundary.END -> RuleEvent.EndTimeSet(time)
                        }
                        // The event is sent from a separate coroutine, so it reaches the parent
                        // after handleAction has returned.
                        scope.launch { DateTimeOnTimeSetActor(this@DateTimeSelectionActor, ruleAction).onTimeSet() }
                    }
            }
        }
    }

    /**
     * Names which end of the time range a picker edits.
     */
    enum class TimeBoundary {
        BEGIN, END
    }

    class DateTimeSelectionDependencies(
        val featureFlagManager: FeatureFlagStore,
        val dateTimeSelectionAdapterItemTransformer: EmptyType
    )

    /**
     * Keeps the values shared with the parent and combines them in createActor with the caller's
     * scope, channels, ticker flow, default state and saved state.
     */
    class DateTimeSelectionActorFactory constructor(
        private val isAlwaysEnabled: Boolean,
        private val parentActionChannel: SendChannel<RuleEvent>,
        private val parentStateFlow: StateFlow<DateTimeSelectionParentState>,
        private val dateTimeSelectionAdapterItemTransformer: EmptyType,
        private val featureFlagManager: FeatureFlagStore
    ) : ActorFactory<WizardEvent, DateTimeSelectionState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in WizardEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<DateTimeSelectionState>>,
            defaultState: DateTimeSelectionState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<WizardEvent, DateTimeSelectionState> {
            return DateTimeSelectionActor(
                isAlwaysEnabled,
                parentActionChannel,
                parentStateFlow,
                dateTimeSelectionAdapterItemTransformer,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager
            )
        }
    }
}
