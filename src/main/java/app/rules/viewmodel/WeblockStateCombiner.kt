/*
 * Combines parent and child state into one WeblockState. Website rows come from the recipe
 * builder, and the back or close button follows the view model's initiallyShowingDialog flag. The
 * dialog event wraps the child action.
 */
package app.rules.viewmodel

import app.ui.child.rules.RuleRow
import app.viewmodel.common.Event

class WeblockStateCombiner(
    private val viewModel: WeblockViewModelActor,
) {

    operator fun invoke(
        parentState: WeblockParentState,
        childState: WeblockState.DialogAction?
    ) = WeblockState(
        items = when (parentState.recipeBuilder) {
            // No builder gives no rows and leaves clear all disabled; two allowed websites give
            // three rows, with AddWebsiteRow first.
            null -> emptyList()
            else -> listOf(RuleRow.AddWebsiteRow) + parentState.recipeBuilder
                .identifiableAllowedWebsites
                .entries
                .map { (id, item) -> RuleRow.WebsiteRow(id, item.title, item.url) }
        },
        backCloseButton = when {
            viewModel.initiallyShowingDialog -> WeblockState.BackCloseButton.CloseButton
            else -> WeblockState.BackCloseButton.BackButton
        },
        enableClearAllButton = parentState.recipeBuilder?.identifiableAllowedWebsites?.entries?.isNotEmpty() ?: false,
        launchDialog = Event(childState, MotionSelectionAction.SyncRequested),
    )
}
