package app.viewmodel.child

class ChildStateUpdater(val actor: DeviceRulesActor3,val value: ChildState) {
    suspend operator fun invoke() {
        // Overwrites the actor's whole state with the given value; nothing is merged.
        actor.state.value = value
    }

}
