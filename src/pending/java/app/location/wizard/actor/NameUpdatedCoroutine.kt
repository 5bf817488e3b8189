package app.location.wizard.actor

/**
 * LocationDescriptionUpdated sets the builder's name, not its description.
 */
internal suspend fun LocationConfigViewModelActor.nameUpdatedCoroutine(
    action: LocationEvent.NameUpdated,
) {
    wizardActionChannel.send(
        LocationWizardAction.LocationDescriptionUpdated(
            name = action.name
        )
    )
}
