/*
 * Publishes each received app selection state by writing it to the actor's state value, replacing
 * the previous one.
 */
package app.rules.viewmodel

class AppSelectionCollector(private val actor: ApplockRuleActor) {
    suspend fun consumeState(state: AppSelectionState) {
        actor.state.value = state
    }
}
