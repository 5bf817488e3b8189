package app.viewmodel.child

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class DeviceRulesCollector(private val viewModel: DeviceRulesViewModelActor,private val outChannel: SendChannel<ActorMessage>) {
    // Forwards the first parent state that has both features and child device info.
    suspend operator fun invoke() {
        // first() suspends until a matching state arrives, then stops collecting, so at most one
        // message is ever sent.
        viewModel.parentStateFlow.mapNotNull { it.features?.let { f -> it.childDeviceInfoDataStatus.value?.let { c -> ActorMessage.FeaturesAndDeviceInfoRetrieved(f,c ) } } }.first().let { outChannel.send(it) }
    }

}
