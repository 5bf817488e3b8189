/*
 * Builds the motion selection screen state from the available motions and the parent recipe
 * builder. It produces the checked list items, the back or close button, and whether Next is
 * enabled.
 */
package app.rules.viewmodel

import app.ui.child.rules.MotionSelectionAdapterItem
import com.fenralio.parent.R
import app.recipe.Motion
import app.recipe.MotionRecipeBuilder
import app.recipe.MotionType

class MotionSelectionStateCombiner(private val viewModel: MotionSelectionViewModelActor) {
    /**
     * Items are built only when the builder is a MotionRecipeBuilder and packages is non-null, and
     * are empty otherwise. For example, WALKING and RUNNING with builder motions {WALKING} give
     * two items, and only walking is checked.
     */
    suspend operator fun invoke(packages: List<Motion>?, parentState: MotionSelectionParentState)
            = MotionSelectionState2(
        items = (parentState.recipeBuilder as? MotionRecipeBuilder)?.let { builder ->
            packages?.map {
                MotionSelectionAdapterItem(
                    title = it.description,
                    iconRes = when(it.type) {
                        MotionType.WALKING -> R.drawable.ic_walking
                        MotionType.RUNNING -> R.drawable.ic_running
                        MotionType.CYCLING -> R.drawable.ic_biking
                    },
                    isChecked = it.type in builder.motions,
                    motionType = it.type,
                )
            }
        } ?: listOf(),
        backCloseButton = if (viewModel.enabled) {
            MotionSelectionState2.BackCloseButton.CloseButton
        } else {
            MotionSelectionState2.BackCloseButton.BackButton
        },
        isNextButtonEnabled = !(parentState.recipeBuilder as? MotionRecipeBuilder)?.motions.isNullOrEmpty(),
    )
}
