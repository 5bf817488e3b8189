/*
 * Projects a ticker's DeviceRuleWizardState into package selection state, passing on the recipe
 * builder and the package list unchanged.
 */
package app.rules.viewmodel

import app.viewmodel.common.TickerState

internal object PackageSelectionMapper : (TickerState<*>) -> PackageSelectionParentState {

    override fun invoke(it: TickerState<*>): PackageSelectionParentState {
        // The cast throws ClassCastException for any other state type.
        val storeState: DeviceRuleWizardState = it.state as DeviceRuleWizardState

        return PackageSelectionParentState(storeState.recipeBuilder, storeState.packages)
    }
}
