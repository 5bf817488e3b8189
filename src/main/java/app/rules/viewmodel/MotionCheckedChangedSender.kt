/*
 * Suspending call that copies one motion checkbox change into a RuleEvent and sends it on the
 * parent actor's action channel.
 */
package app.rules.viewmodel

class MotionCheckedChangedSender(
    val actor: MotionSelectionViewModelActor,
    val selection: MotionSelectionState.MotionCheckedChanged
) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(
            RuleEvent.MotionCheckedChanged(
                motionType = selection.motionType,
                isChecked = selection.isChecked))

    }
}
