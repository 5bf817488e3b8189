package app.location.wizard.actor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The radius is forwarded on every gesture phase. Only Ended schedules CancelTapped on this
 * actor's own channel, 250 ms later.
 */
internal suspend fun LocationWizardActor.radiusMarkerDragCoroutine(
    scope: CoroutineScope,
    radius: Double,
    marker: LocationEvent.MapGesture,
) {
    // Forward the new radius to the wizard
    parentActionChannel.send(
        LocationWizardAction.RadiusUpdated(
            radius = radius
        )
    )
    when (marker) {
        is LocationEvent.MapGesture.Dragged,
        is LocationEvent.MapGesture.Started,
        -> {
            // No follow-up for these gestures
        }

        is LocationEvent.MapGesture.Ended -> {
            job = scope.launch {
                // Wait briefly before sending the follow-up event
                delay(250L)
                actionChannel.send(LocationEvent.CancelTapped)
            }
        }
    }
}
