/*
 * Copies the actor's internal state into its parcelable form and stores that in the view model's
 * parcelableState. Initial becomes Empty. Ad hoc allowed keeps recipes, features, deleted rule ids
 * and refresh status, while not allowed keeps features, udid and refresh status but no recipes.
 */
package app.viewmodel.child

internal class DeviceRulesStateUpdater(private val viewModel: DeviceRulesViewModelActor) {

    fun update(actionState: DeviceRulesViewModelActor.InternalState) {
        val newState = when (actionState) {
            is DeviceRulesViewModelActor.InternalState.Initial -> DeviceRulesViewModelActor.ParcelableInternalState.Empty
            is DeviceRulesViewModelActor.InternalState.RulesSupported.AdHocRulesAllowed ->
                DeviceRulesViewModelActor.ParcelableInternalState.Populated.AdHocRulesAllowedState(
                    actionState.recipes,
                    actionState.features,
                    actionState.deletedRuleIds,
                    actionState.refreshStatus,
                )
            is DeviceRulesViewModelActor.InternalState.RulesSupported.AdHocRulesNotAllowed ->
                DeviceRulesViewModelActor.ParcelableInternalState.Populated.AdHocRulesNotAllowedState(
                    actionState.features,
                    actionState.udid,
                    actionState.refreshStatus,
                )
        }
        // Each call replaces the stored value as a whole.
        viewModel.parcelableState.value = newState
    }
}
