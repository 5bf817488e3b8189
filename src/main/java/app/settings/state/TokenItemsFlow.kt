/*
 * Maps an upstream flow of token entries to list rows. Each entry that has children becomes one
 * TokenEntry row, labelled with its children's names and keeping the entry itself. Entries without
 * children are dropped.
 */
package app.settings.state

import app.recipe.SettingsTokenEntry
import app.settings.ui.SettingsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenItemsFlow(
    private val upstream: Flow<List<SettingsTokenEntry>>
) : Flow<List<SettingsItem.TokenEntry>> {
    override suspend fun collect(collector: FlowCollector<List<SettingsItem.TokenEntry>>) {
        return upstream.collect(TokenItemsCollector(collector))
    }

    private class TokenItemsCollector(
        private val collector: FlowCollector<List<SettingsItem.TokenEntry>>
    ) : FlowCollector<List<SettingsTokenEntry>> {

        override suspend fun emit(value: List<SettingsTokenEntry>) {
            return collector.emit(value.mapNotNull { entry ->
                if (entry.children.isEmpty()) {
                    null
                } else {
                    // Example: children named A and B give the label "A, B", because joinToString
                    // defaults to a comma and space separator.
                    SettingsItem.TokenEntry(
                        entry.children.joinToString { it.name },
                        entry
                    )
                }
            })
        }
    }
}
