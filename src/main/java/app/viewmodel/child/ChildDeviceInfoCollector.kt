/*
 * Lets a collector of FeaturesRetrieved events receive Features by wrapping each emitted value and
 * forwarding it unchanged.
 */
package app.viewmodel.child

import app.recipe.Features
import kotlinx.coroutines.flow.FlowCollector

internal class ChildDeviceInfoCollector(private val collector: FlowCollector<ChildDeviceEvent.FeaturesRetrieved>): FlowCollector<Features> {
    override suspend fun emit(value: Features) {
        collector.emit(ChildDeviceEvent.FeaturesRetrieved(value))
    }
}
