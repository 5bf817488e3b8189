/*
 * Forwards a name change to parentActionChannel as a LocationDescriptionUpdated action carrying
 * the new name.
 */
package app.location.wizard.actor

internal suspend fun LocationWizardActor.nameUpdatedCoroutine(
    action: LocationEvent.NameUpdated,
) {
    parentActionChannel.send(
        LocationWizardAction.LocationDescriptionUpdated(
            name = action.name
        )
    )
}
