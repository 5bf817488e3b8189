/*
 * Defines the three action types AddChildViewModel is typed with: a Result<Unit> carrier,
 * Dismissed and Confirmed.
 */
package app.addchild.viewmodel

import app.data.model.Result

sealed class AddChildResult {
    data class RegisterChildRetrieved(
        val result: Result<Unit>
    ) : AddChildResult()
    object Dismissed : AddChildResult()
    object Confirmed : AddChildResult()
}
