/*
 * Fetches the child's restrictions through the actor's data layer and sends them as
 * MotionsRetrieved. A failure in getRestrictions stops it before anything is sent.
 */
package app.rules.viewmodel

import kotlinx.coroutines.channels.SendChannel

class MotionSelectionLoadCoroutine(
    private val actor: MotionSelectionViewModelActor,
    private val channel: SendChannel<in MotionSelectionState>
) {
    suspend operator fun invoke() {
        val result =
            actor.dataLayer.childDataLayer.getRestrictions(actor.childIdentifier)
        channel.send(MotionSelectionState.MotionsRetrieved(result))
    }
}
