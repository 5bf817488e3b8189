/*
 * Sends the held selection strings to the actor's parent action channel, wrapped in a
 * RuleEvent.AppsSelected.
 */
package app.rules.viewmodel

class DoneButtonCoroutine(
    private val actor: ApplockRuleActor,
    private val selection: List<String>,
) {

    suspend operator fun invoke() {
        actor
            .parentActionChannel
            .send(RuleEvent.AppsSelected(selection))
    }
}
