package app.rules.viewmodel

import kotlinx.coroutines.channels.SendChannel

class MotionSelectionLoadCoroutine(
    private val actor: MotionSelectionActor2,
    private val channel: SendChannel<MotionAction>
) {
    suspend operator fun invoke() {
        val result =
            actor.dataLayer.childDataLayer.getRestrictions(actor.childIdentifier)
        // The result reaches the actor as an action instead of being written to state here.
        channel.send(MotionAction.MotionsRetrieved(result))
    }
}
