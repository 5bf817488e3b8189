/*
 * Maps a flow of the actor's State to AddChildUiState by wrapping each downstream collector, so
 * each upstream emission is converted and re-emitted in order. Every variant carries an Event
 * built from the state's navigation with AddChildResult.Confirmed. Failed also passes textRes,
 * Idle becomes Prompt and Loading stays Loading.
 */
package app.addchild.viewmodel

import app.viewmodel.common.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterChildStateFlow(
    private val upstream: Flow<RegisterChildViewModelActor.State>
) : Flow<AddChildUiState> {

    class RegisterChildStateCollector(
        private val collector: FlowCollector<AddChildUiState>
    ) : FlowCollector<RegisterChildViewModelActor.State> {
        override suspend fun emit(value: RegisterChildViewModelActor.State) {
            // The when is an expression with no else branch, so it must cover every State subtype;
            // any new subtype has to be mapped here.
            collector.emit(
                when (value) {
                    is RegisterChildViewModelActor.State.Failed -> AddChildUiState.Failed(
                        value.textRes,
                        Event(
                            value.navigation,
                            AddChildResult.Confirmed
                        )
                    )

                    RegisterChildViewModelActor.State.Idle -> AddChildUiState.Prompt(
                        Event(
                            value.navigation,
                            AddChildResult.Confirmed
                        )
                    )

                    RegisterChildViewModelActor.State.Loading -> AddChildUiState.Loading(
                        Event(
                            value.navigation,
                            AddChildResult.Confirmed
                        )
                    )
                }
            )
        }
    }

    /**
     * Each collect subscribes to upstream anew, and nothing is kept between collections.
     */
    override suspend fun collect(collector: FlowCollector<AddChildUiState>) {
        upstream.collect(RegisterChildStateCollector(collector))
    }
}
