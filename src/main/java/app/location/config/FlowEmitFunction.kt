/*
 * Lets a method reference emit search actions into a shared flow, suspending just as emit does.
 */
package app.location.config

import app.location.wizard.actor.LocationSearchAction
import kotlinx.coroutines.flow.MutableSharedFlow

class FlowEmitFunction(private val flow: MutableSharedFlow<LocationSearchAction>) {

    suspend operator fun invoke(action: LocationSearchAction) = flow.emit(action)
}
