/*
 * Margin rule for the device rules list that sets the bottom margin to the rules top space
 * dimension, in whole pixels.
 */
package app.ui.applock

import app.ui.adapter.delegate.MarginDecoration.MarginBuilder
import com.fenralio.parent.R

internal class RulesTopSpacingLambda(private val setup: DeviceRulesFragment.RecyclerSetup) : (MarginBuilder) -> Unit {
    override fun invoke(marginBuilder: MarginBuilder) {
        marginBuilder.setBottom(setup.recyclerView.resources.getDimensionPixelSize(R.dimen.device_rules_rules_top_space))
    }
}
