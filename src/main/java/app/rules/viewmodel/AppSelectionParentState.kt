/*
 * Holds the possibly null recipe that the app-selection step reads from its parent.
 */
package app.rules.viewmodel

import com.fenralio.parent.model.datalayer.Recipe

data class AppSelectionParentState(
    val recipe: Recipe?
)
