package app.viewmodel.child

import app.recipe.AppRule
import com.fenralio.parent.model.datalayer.Recipe

/**
 * The possible states of the app lock portion of the screen
 */
sealed class ApplockState {
    /**
     * No app lock update is present
     */
    object Idle : ApplockState()

    /**
     * The various app lock updates
     */
    sealed class ApplockUpdate : ApplockState() {
        /**
         * App lock is enabled
         */
        data class ApplockEnabled(
            val realtimeRecipe: Recipe.RealtimeRecipe,
            val modifiedAllowedGenres: Map<String, Boolean>,
            val isDisablingApplock: Boolean,
            val allowedApps: List<AppRule.AllowedApp>?
        ) : ApplockUpdate()

        /**
         * App lock is disabled
         */
        data class ApplockDisabled(val realtimeRecipe: Recipe.RealtimeRecipe, val modifiedAllowedGenres: Map<String, Boolean>) :
            ApplockUpdate()
    }

    /**
     * Both levels are sealed, so a when over them can be exhaustive; the empty companion lets
     * extensions be attached as ApplockState members.
     */
    companion object
}
