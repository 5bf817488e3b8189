package app.viewmodel.child

import kotlinx.coroutines.flow.FlowCollector

internal class StartDeviceRuleStateCollector(
	private val actor: StartDeviceRuleActor,

	) : FlowCollector<StartRuleState> {

	/**
	 * Each combined state replaces the actor's current state without merging.
	 */
	override suspend fun emit(value: StartRuleState) {
		actor.state.value = value
	}
}
