/*
 * Holds the real-time recipe, which is null in DEFAULT.
 */
package app.viewmodel.child

import com.fenralio.parent.model.datalayer.Recipe

data class ApplockParentState(
    val realtimeRecipe: Recipe?
) {
    companion object {
        val DEFAULT = ApplockParentState(null)
    }
}
