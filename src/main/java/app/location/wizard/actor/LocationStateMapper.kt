/*
 * Reduces a ticker-wrapped wizard state to the editing flag, location builder and saving flag that
 * the configuration screen reads.
 */
package app.location.wizard.actor

import app.viewmodel.common.TickerState

object LocationStateMapper : (TickerState<*>) -> LocationConfigParentState {
    override fun invoke(value: TickerState<*>): LocationConfigParentState {
        // This cast throws ClassCastException if the TickerState carries any payload other than a
        // LocationWizardState.
        val state = value.state as LocationWizardState
        return LocationConfigParentState(
            state.isEditingLocation,
            state.locationBuilder,
            state.isSavingLocation
        )
    }
}
