/*
 * Maps a stream of Unit clicks to TokenEntryRemoveButtonTouched events. The extension builds a
 * cold flow. Its collect wraps the downstream in a collector that emits one event for each
 * upstream value.
 */
package app.settings.ui

import app.settings.state.SettingsEvent
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Unit>.TokenEntryFlow(item: SettingsItem.TokenEntry): Flow<SettingsEvent.TokenEntryRemoveButtonTouched> {

    // This call has two arguments and no receiver, so it reaches the class constructor below and
    // does not recurse into the extension.
    return TokenEntryFlow(this, item)
}

// Turns each click into a remove event carrying the item's token entry.
@OptIn(InternalCoroutinesApi::class)
internal class TokenEntryFlow(
    private val upstream: Flow<Unit>,
    private val item: SettingsItem.TokenEntry
) : Flow<SettingsEvent.TokenEntryRemoveButtonTouched> {

    override suspend fun collect(collector: FlowCollector<SettingsEvent.TokenEntryRemoveButtonTouched>) {

        upstream.collect(
            TokenEntryCollector(collector, item)
        )
    }

    class TokenEntryCollector(
        private val downstream: FlowCollector<SettingsEvent.TokenEntryRemoveButtonTouched>,
        private val item: SettingsItem.TokenEntry
    ) : FlowCollector<Unit> {

        /**
         * The Unit value is ignored. Every click sends the same settingsTokenEntry, captured when
         * the flow was created.
         */
        override suspend fun emit(value: Unit) {

            downstream.emit(
                SettingsEvent.TokenEntryRemoveButtonTouched(item.settingsTokenEntry)
            )
        }
    }
}
