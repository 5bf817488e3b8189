/*
 * Maps a stream of Unit clicks to InformationButtonClicked events. The extension only builds a
 * cold flow, and nothing runs until it is collected. Its collect then wraps the downstream in a
 * collector that emits one event for each upstream value.
 */
package app.settings.ui

import app.settings.state.SettingsEvent
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Unit>.InformationButtonFlow(item: SettingsItem.InformationButton): Flow<SettingsEvent.InformationButtonClicked> {

    // This call has two arguments and no receiver, so it goes to the class constructor below and
    // does not recurse into this extension.
    return InformationButtonFlow(this, item)
}

// Turns each click into an event carrying the item's information type.
@OptIn(InternalCoroutinesApi::class)
internal class InformationButtonFlow(
    private val upstream: Flow<Unit>,
    private val item: SettingsItem.InformationButton
) : Flow<SettingsEvent.InformationButtonClicked> {

    override suspend fun collect(collector: FlowCollector<SettingsEvent.InformationButtonClicked>) {

        upstream.collect(
            InformationButtonCollector(collector, item)
        )
    }

    class InformationButtonCollector(
        private val downstream: FlowCollector<SettingsEvent.InformationButtonClicked>,
        private val item: SettingsItem.InformationButton
    ) : FlowCollector<Unit> {

        /**
         * The Unit value is ignored, and the event is built from the item captured when the flow
         * was created.
         */
        override suspend fun emit(value: Unit) {

            downstream.emit(
                SettingsEvent.InformationButtonClicked(item.informationType)
            )
        }
    }
}
