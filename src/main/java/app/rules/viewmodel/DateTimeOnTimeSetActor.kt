/*
 * When a time is set, sends the stored rule event to the actor's parent action channel.
 */
package app.rules.viewmodel

internal class DateTimeOnTimeSetActor(
    private val actor: DateTimeSelectionActor,
    private val rule: RuleEvent
) {
    suspend fun onTimeSet() {
        actor.parentActionChannel.send(rule)
    }
}
