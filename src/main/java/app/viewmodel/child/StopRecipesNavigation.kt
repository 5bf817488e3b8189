/*
 * Navigation outcomes for stopping recipes. StopRecipesRetrieved carries a payload-free Result
 * that is either a success or a failure.
 */
package app.viewmodel.child

import app.data.model.Result

sealed class StopRecipesNavigation {

    data class StopRecipesRetrieved(val result: Result<Unit>) : StopRecipesNavigation()
    object StopRecipesDone : StopRecipesNavigation()
    object StopRecipesBack : StopRecipesNavigation()
}
