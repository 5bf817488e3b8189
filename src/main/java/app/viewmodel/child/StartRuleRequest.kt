package app.viewmodel.child

/**
 * Starts the rule on the child's device for the chosen duration and hands the result back to the
 * actor.
 */
internal class StartRuleRequest(private val actor: StartDeviceRuleActor) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = actor.dataLayer.childDataLayer.setTimeLimit(
            actor.childIdentifier, actor.ruleId, actor.udid, actor.durationState.value
        )
        actor.actionChannel.send(RestrictFunctionalityAction.StartRecipeRetrieved(result))
    }
}
