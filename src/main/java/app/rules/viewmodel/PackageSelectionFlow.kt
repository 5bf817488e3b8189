/*
 * Turns each parent state into a full package selection screen state, emitting one value per
 * upstream value in the same order. Each category in the parent's list becomes an adapter item
 * with a label, an icon, a chosen flag and the category itself. The close-or-back choice is read
 * from the actor's enabled flag at the moment each value arrives. Next is enabled once the recipe
 * builder has a category.
 */
package app.rules.viewmodel

import app.recipe.AppCategory
import app.ui.child.rules.PackageSelectionAdapterItem
import com.fenralio.parent.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class PackageSelectionFlow(
    private val upstream: Flow<PackageSelectionParentState>,
    private val actor: PackageSelectionViewModelActor,
) : Flow<PackageSelectionState> {
    override suspend fun collect(collector: FlowCollector<PackageSelectionState>) =
        upstream.collect { state ->
            // One item per category: label, icon, and whether it is the one currently chosen
            val items = state.packages.map { appCategory ->
                PackageSelectionAdapterItem(
                    when (appCategory) {
                        // This when is an expression over the enum, so it must cover every
                        // category; adding a new AppCategory fails to compile here until it gets a
                        // label.
                        AppCategory.CUSTOM -> R.string.custom
                        AppCategory.SOCIAL -> R.string.package_social_networking
                        AppCategory.ENTERTAINMENT -> R.string.package_entertainment
                        AppCategory.GAMES -> R.string.package_games
                        AppCategory.COMMUNICATE -> R.string.package_communication
                        AppCategory.SHOPPING -> R.string.package_shopping
                        AppCategory.MUSIC -> R.string.package_music
                    },
                    when (appCategory) {
                        // Icons follow the same exhaustive rule as the labels above, so a new
                        // category also needs an entry here.
                        AppCategory.CUSTOM -> R.drawable.ic_tool
                        AppCategory.SOCIAL -> R.drawable.ic_users
                        AppCategory.ENTERTAINMENT -> R.drawable.ic_video
                        AppCategory.GAMES -> R.drawable.ic_games
                        AppCategory.COMMUNICATE -> R.drawable.ic_phone
                        AppCategory.SHOPPING -> R.drawable.ic_shopping_cart
                        AppCategory.MUSIC -> R.drawable.ic_music
                    },
                    state.recipeBuilder?.packageSpec?.category == appCategory,
                    appCategory,
                )
            }
            // Close is shown while the actor is enabled, Back otherwise.
            val backCloseButton = if (actor.enabled) {
                PackageSelectionState.BackCloseButton.Close
            } else {
                PackageSelectionState.BackCloseButton.Back
            }
            // If the builder, its package spec or its category is null, this is false. For
            // example, packages SOCIAL and GAMES with a chosen category of GAMES yield chosen
            // flags false and true and an enabled next button.
            val nextButton = state.recipeBuilder?.packageSpec?.category != null
            collector.emit(PackageSelectionState(items, backCloseButton, nextButton))
        }
}
