/*
 * A flow that turns each internal wizard state into a LocationWizardState and emits it to the
 * collector. It is cold, so every collect starts a fresh collection of upstream.
 */
package app.location.wizard.actor

import app.viewmodel.common.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateFlowMapper(
    private val upstream: Flow<LocationWizardViewModelActor.InternalState>,
    private val viewModel: LocationWizardViewModelActor,
) : Flow<LocationWizardState> {

    override suspend fun collect(collector: FlowCollector<LocationWizardState>) {
        upstream.collect { newState ->
            val navigation = newState.navigation
            // A null navigation still produces an Event, which carries null and a NavigatedTo with
            // an empty destination list.
            val destinations = navigation?.destinations ?: emptyList()

            // The editing flag is read from viewModel.location at the moment of emitting, not from
            // the upstream state.
            collector.emit(
                LocationWizardState(
                    viewModel.location != null,
                    newState.locationBuilder,
                    newState.isSavingLocation,
                    Event(
                        navigation,
                        LocationWizardAction.NavigatedTo(destinations)
                    ),
                )
            )
        }
    }
}
