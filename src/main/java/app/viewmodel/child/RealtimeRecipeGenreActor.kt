/*
 * Saves a change to a genre checkbox for the realtime recipe through the child data layer. It then
 * reports the outcome to the recipe actor as an event that carries the genre id, the checked flag
 * and the data-layer result.
 */
package app.viewmodel.child

import app.viewmodel.child.RealtimeRecipeActor.ViewState
import app.viewmodel.child.RealtimeRecipeActor.ViewState.LoadedState
import app.viewmodel.child.RecipeEvent.GenreCheckedChanged
import app.viewmodel.child.RecipeEvent.UpdateGenreResultRetrieved

class RealtimeRecipeGenreActor(
    private val actor: RealtimeRecipeActor,
    private val genreCheckedChanged: GenreCheckedChanged,
    private val viewState: ViewState
) {

    /**
     * viewState must be a LoadedState, and any other state makes the cast throw. The enabled flag
     * sent is the inverse of isChecked, so a checked genre is sent as disabled.
     */
    suspend fun onGenreCheckedChanged() {
        val result = actor
            .dataLayer
            .childDataLayer
            .setRuleEnabled(
                actor.childIdentifier,
                (viewState as LoadedState).realtimeRecipe.id,
                genreCheckedChanged.id,
                genreCheckedChanged.isChecked.not()
            )

        actor
            .actionChannel
            .send(
                UpdateGenreResultRetrieved(
                    genreCheckedChanged.id,
                    genreCheckedChanged.isChecked,
                    result
                )
            )
    }

}
