package app.rules.viewmodel

/**
 * A next touch is sent as RuleEvent.Opened; send suspends while the channel is full.
 */
internal class DateTimeNextButtonTouchedCoroutine(private val actor: DateTimeSelectionViewModelActor) {
    suspend operator fun invoke() {
        actor.actionChannel.send(RuleEvent.Opened)
    }
}
