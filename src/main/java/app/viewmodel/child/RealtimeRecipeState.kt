package app.viewmodel.child

/**
 *  Intermediate state object that holds all of the substates
 */
data class RealtimeRecipeState(
    val allowedAppsParentState: ApplockState,
    val restrictDeviceFunctionalityParentState: RestrictDeviceFunctionalityParentState,
    val applockParentState: ApplockParentState
) {

    /**
     * The empty companion gives extension members a RealtimeRecipeState receiver.
     */
    companion object
}
