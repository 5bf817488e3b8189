/*
 * Suspends while sending the Submit action to this view model's actions.
 */
package app.ui.child.rules

import app.rules.viewmodel.LocationSelectionAction
import app.rules.viewmodel.LocationSelectionViewModel

internal suspend fun LocationSelectionViewModel.submitLocationSelection() {
    actions.send(LocationSelectionAction.Submit)
}
