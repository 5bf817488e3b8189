/*
 * Registers app-row decorations on the registry. The selectable app-row condition gets the
 * background_white colour with ListenerRegistrar as its divider block, the app-container condition
 * gets ClearStateLambda2, and app rows get a bottom margin. Because the colour comes from
 * requireContext, invoke throws if the fragment is not attached.
 */
package app.ui.child.rules

import app.ui.adapter.delegate.DecorationRegistry
import app.ui.adapter.delegate.DividerDecoration
import app.ui.adapter.delegate.appRow
import app.ui.adapter.delegate.applyItemCondition
import app.ui.adapter.delegate.applyItemDisplay
import app.ui.adapter.delegate.applyItemMargin
import app.ui.adapter.delegate.selectable
import com.fenralio.parent.R

class CollectRulesLambda(
    private val fragment: AppSelectionFragment
) : (DecorationRegistry) -> Unit {
    override fun invoke(registry: DecorationRegistry) {
        registry.applyItemCondition(
            selectable(appRow())
                .applyItemDisplay(DividerDecoration.DividerBuilder::forSelectableApp)
        ) {
            color = fragment.requireContext().getColor(R.color.background_white)
            block = ListenerRegistrar
        }

        registry.applyItemCondition(
            appRow().applyItemDisplay(DividerDecoration.DividerBuilder::forAppContainer),
            ClearStateLambda2
        )

        // Bottom margin follows the height of the "select all" button area
        registry.applyItemMargin(appRow()) {
            // The height is read each time the provider runs, so the margin is 0 until the button
            // parent has been measured.
            bottomProvider = { fragment.binding.selectAllButtonParent.measuredHeight }
        }
    }
}
