/*
 * Copies every combined start-device-rule state into the actor's state flow, so it is the only
 * link from the combine pipeline to the published state.
 */
package app.viewmodel.child

import kotlinx.coroutines.flow.FlowCollector

internal class StartDeviceRuleStateCollector(
	private val actor: StartDeviceRuleActor,

	) : FlowCollector<StartDeviceRuleState> {

	override suspend fun emit(value: StartDeviceRuleState) {
		actor.state.value = value
	}
}
