/*
 * Stores the loaded app-rule map on the actor as savedState, wrapped in OrderedMapHolder. A null
 * result sets savedState to null.
 */
package app.rules.viewmodel

import app.recipe.AppRule
import app.recipe.OrderedMapHolder

internal class AppSelectionInitActor(private val actor: AppSelectionViewModelActor) {
    suspend fun initialize(result: Map<String, AppRule>?) {
        with(actor) {
            savedState = result?.let { OrderedMapHolder(it) }
        }
    }
}
