/*
 * Turns each Unit from the upstream flow into a LocationTouched action that carries the bound
 * row's locationId. Collecting this flow collects upstream once, and every upstream emission
 * yields one action, so three touches give three actions with the same id.
 */
package app.location.disambiguation

import app.location.viewmodel.DisambiguationAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationFlowMapper(private val upstream: Flow<Unit>, private val row: LocationRowBase.LocationRow) : Flow<DisambiguationAction.LocationTouched> {
    override suspend fun collect(collector: FlowCollector<DisambiguationAction.LocationTouched>) {
        upstream.collect(MappingCollector(collector))
    }

    private inner class MappingCollector(private val collector: FlowCollector<DisambiguationAction.LocationTouched>) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            collector.emit(DisambiguationAction.LocationTouched(row.locationId))
        }
    }
}
