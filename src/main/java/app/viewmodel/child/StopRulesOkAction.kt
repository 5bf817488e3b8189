package app.viewmodel.child

class StopRulesOkAction(private val parent: DeviceRulesActor) {
    suspend fun run() {
        val channel = parent.actionChannel
        // The result is sent to this actor's own action channel, unchanged.
        val result = parent.childRepository.service.stopDeviceRules(parent.childIdentifier, parent.deviceId)
        channel.send(
            DeviceRulesAction.StopRecipesRetrieved(result)
        )
    }
}
