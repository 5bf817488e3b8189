/*
 * Each invocation sends a RuleEvent.Cleared to the actor's parent action channel.
 */
package app.rules.viewmodel

class NextButtonCoroutine(private val actor: MotionSelectionViewModelActor) {

    suspend operator fun invoke() {
        actor
            .parentActionChannel
            .send(RuleEvent.Cleared)
    }
}
