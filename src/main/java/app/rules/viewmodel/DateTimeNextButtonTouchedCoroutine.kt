/*
 * The next button on the date and time step sends RuleEvent.Opened to the parent.
 */
package app.rules.viewmodel

internal class DateTimeNextButtonTouchedCoroutine(private val actor: DateTimeSelectionActor) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(RuleEvent.Opened)
    }
}
