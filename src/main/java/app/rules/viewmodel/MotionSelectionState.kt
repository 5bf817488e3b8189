/*
 * Lists the motion selection states: idle, a fetched motion list result, one motion type being
 * checked or unchecked, and reset.
 */
package app.rules.viewmodel

import app.data.model.Result
import app.recipe.Motion
import app.recipe.MotionType

sealed class MotionSelectionState {
    object Idle : MotionSelectionState()
    data class MotionsRetrieved(val result: Result<List<Motion>>) : MotionSelectionState()
    data class MotionCheckedChanged(val motionType: MotionType, val isChecked: Boolean) :
        MotionSelectionState()

    object Reset : MotionSelectionState()
}
