package app.viewmodel.child

import java.time.Duration

/**
 * Coroutine run when the done button of the applock screen is touched: stores the apps limit
 * and sends the result back to the actor.
 */
internal class ApplockDoneCoroutine(
    val actor: AppLockActor,
    val children: List<String>,
    val duration: Duration,
    val childId: String
) {
    suspend operator fun invoke() {
        // The result action is sent only after setAppsLimit returns, and it carries that result
        // with the same apps and duration.
        val result =
            actor.dataLayer.setAppsLimit(actor.childIdentifier, childId, children, duration)
        actor.actionChannel.send(AllowedAppsAction.ApplockSetResultRetrieved(children, duration, result))
    }
}
