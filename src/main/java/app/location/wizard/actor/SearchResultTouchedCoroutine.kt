/*
 * Resolves a touched typeahead result into a full place and feeds it back into the actor's own
 * action channel as GetPlaceRetrieved, keeping the result's title as the name.
 */
package app.location.wizard.actor

import app.recipe.PlaceTypeahead

class SearchResultTouchedCoroutine(
    private val actor: LocationSearchViewModelActor,
    private val searchResult: PlaceTypeahead,
    private val request: LocationSearchAction.SearchResultTouched
) {
    suspend operator fun invoke() {
        val title = searchResult.title
        // If getPlace throws, the exception leaves invoke and no action is sent.
        val place = actor.dataLayer.getPlace(request.placeId)
        actor.actionChannel.send(LocationSearchAction.GetPlaceRetrieved(title, place))
    }
}
