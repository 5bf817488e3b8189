/*
 * Presents a Flow of Features as a Flow of FeaturesRetrieved events. Collecting it collects the
 * upstream through ChildDeviceInfoCollector, so nothing runs until collection starts.
 */
package app.viewmodel.child

import app.recipe.Features
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChildDeviceInfoFlow(private val upstream: Flow<Features>): Flow<ChildDeviceEvent.FeaturesRetrieved> {
    override suspend fun collect(collector: FlowCollector<ChildDeviceEvent.FeaturesRetrieved>) {
        upstream.collect(ChildDeviceInfoCollector(collector))
    }
}
