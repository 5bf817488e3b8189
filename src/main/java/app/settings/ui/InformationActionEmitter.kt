/*
 * Forwards each event it receives into the given shared flow, suspending for as long as emit
 * suspends.
 */
package app.settings.ui

import app.settings.state.SettingsEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class InformationActionEmitter(
    private val collector: MutableSharedFlow<SettingsEvent>
) : suspend (SettingsEvent) -> Unit {

    override suspend fun invoke(p1: SettingsEvent) {

        collector.emit(p1)
    }
}
