/*
 * Adapts a flow of internal states into LocationDataState values. It hides locations whose ids are
 * in deletedLocationIds, keeps the kind of load state and any error, and reduces the refresh
 * status to a flag.
 */
package app.location.viewmodel

import app.data.model.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationFlowFilter(private val upstream: Flow<LocationDataViewModelActor.InternalState>) : Flow<LocationDataState> {
    private class LocationFlowCollector(private val downstream: FlowCollector<LocationDataState>) : FlowCollector<LocationDataViewModelActor.InternalState> {
        override suspend fun emit(value: LocationDataViewModelActor.InternalState) {
            // Each branch keeps the same LoadState kind; a null value in Loading or LoadFailed
            // stays null, and a failure keeps its error.
            val filteredStatus = when (val locationsStatus = value.locationsDataStatus) {
                is LoadState.Loading -> LoadState.Loading(locationsStatus.value?.filter { value.deletedLocationIds.contains(it.id).not() })
                is LoadState.Loaded -> LoadState.Loaded(locationsStatus.value.filter { value.deletedLocationIds.contains(it.id).not() })
                is LoadState.LoadFailed -> LoadState.LoadFailed(locationsStatus.value?.filter { value.deletedLocationIds.contains(it.id).not() }, locationsStatus.error)
            }
            // Only Completed maps to true; Idle and Refreshing both give false.
            val refreshing = when (value.refreshStatus) {
                LocationDataViewModelActor.RefreshStatus.Idle -> false
                LocationDataViewModelActor.RefreshStatus.Refreshing -> false
                LocationDataViewModelActor.RefreshStatus.Completed -> true
            }
            downstream.emit(LocationDataState(filteredStatus, refreshing))
        }

    }

    override suspend fun collect(collector: FlowCollector<LocationDataState>) {
        // Nothing runs until collect is called, and each call starts its own upstream collection.
        upstream.collect(LocationFlowCollector(collector))
    }
}
