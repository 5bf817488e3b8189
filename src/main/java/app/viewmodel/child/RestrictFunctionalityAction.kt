/*
 * Actions for the restrict-functionality flow: duration updates, dismiss, done, and the Result of
 * starting a recipe.
 */
package app.viewmodel.child

import app.data.model.Result
import java.time.Duration

internal sealed class RestrictFunctionalityAction {

  data class DurationUpdated(val duration: Duration) : RestrictFunctionalityAction()

  object RestrictFunctionalityDismissedAction : RestrictFunctionalityAction()

  object RestrictFunctionalityDoneAction : RestrictFunctionalityAction()

  data class StartRecipeRetrieved(val result: Result<Unit>) : RestrictFunctionalityAction()
}
