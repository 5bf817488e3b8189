/*
 * Asks the actor's data layer for app restrictions, keyed by its child identifier and the given
 * name, and wraps the result in a DeviceAppsRetrieved action.
 */
package app.rules.viewmodel

class AppSelectionLoader(private val actor: ApplockRuleActor) {
    suspend fun requestAppRestrictions(childName: String) =
        actor.dataLayer.getAppRestrictions(actor.childIdentifier, childName).let { result ->
            RuleAction.DeviceAppsRetrieved(result)
        }
}
