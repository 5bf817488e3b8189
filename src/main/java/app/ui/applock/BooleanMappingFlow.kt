/*
 * Turns a Flow of Boolean into a Flow of GenreChecked actions. Collecting it collects the upstream
 * and pairs each emitted Boolean with the uniqueId of the stored GenreRow.
 */
package app.ui.applock

import app.viewmodel.child.ScreenAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanMappingFlow(private val upstream: Flow<Boolean>, private val ruleProvider: ListRow.GenreRow) : Flow<ScreenAction.GenreChecked> {
    override suspend fun collect(collector: FlowCollector<ScreenAction.GenreChecked>) {
        upstream.collect(BooleanMappingCollector(collector, this))
    }

    private class BooleanMappingCollector(private val collector: FlowCollector<ScreenAction.GenreChecked>, private val parent: BooleanMappingFlow): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Every action from this flow carries the same row id, and only the Boolean changes
            // between emissions.
            collector.emit(ScreenAction.GenreChecked(parent.ruleProvider.uniqueId, value))
        }
    }
}
