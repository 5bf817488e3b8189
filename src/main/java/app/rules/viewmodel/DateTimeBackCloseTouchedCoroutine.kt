/*
 * Back or close on the date and time step sends RuleEvent.Cancelled to the parent.
 */
package app.rules.viewmodel

internal class DateTimeBackCloseTouchedCoroutine(private val actor: DateTimeSelectionActor) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(RuleEvent.Cancelled)
    }
}
