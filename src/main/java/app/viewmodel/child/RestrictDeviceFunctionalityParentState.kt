/*
 * Holds the realtime recipe, null until known, and the per-app allowed edits; EMPTY is the
 * starting value.
 */
package app.viewmodel.child

import com.fenralio.parent.model.datalayer.Recipe

data class RestrictDeviceFunctionalityParentState(
    val realtimeRecipe: Recipe.RealtimeRecipe?,
    val modifiedAllowedApps: Map<String, Boolean>,
) {
    companion object {
        val EMPTY = RestrictDeviceFunctionalityParentState(null, emptyMap())
    }
}
