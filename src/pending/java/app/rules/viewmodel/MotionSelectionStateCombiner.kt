package app.rules.viewmodel

import app.ui.child.rules.MotionSelectionItem
import com.fenralio.parent.R
import app.recipe.Motion
import app.recipe.MotionRecipeBuilder
import app.recipe.MotionType

class MotionSelectionStateCombiner(private val viewModel: MotionSelectionViewModelActor) {
    suspend operator fun invoke(packages: List<Motion>?, parentState: MotionSelectionParentState)
            = MotionSelectionState(
        motions = (parentState.recipeBuilder as? MotionRecipeBuilder)?.let { builder ->
            packages?.map {
                MotionSelectionItem(
                    name = it.description,
                    icon = when(it.type) {
                        MotionType.Walking -> R.drawable.ic_walking
                        MotionType.Running -> R.drawable.ic_running
                        MotionType.Biking -> R.drawable.ic_biking
                    },
                    selected = it.type in builder.motions,
                    motionType = it.type,
                )
            }
        } ?: listOf(),
        backCloseButton = if (viewModel.enabled) {
            MotionSelectionState.BackCloseButton.CloseButton
        } else {
            MotionSelectionState.BackCloseButton.BackButton
        },
        nextVisible = !(parentState.recipeBuilder as? MotionRecipeBuilder)?.motions.isNullOrEmpty(),
    )
}
