/*
 * Wraps a shared flow of wizard events, so calling the wrapper emits one event into it.
 */
package app.ui.child.rules

import app.rules.viewmodel.WizardEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class RecipeWrapper(
    val flow: MutableSharedFlow<WizardEvent>,
) {
    suspend operator fun invoke(event: WizardEvent) = flow.emit(event)

}
