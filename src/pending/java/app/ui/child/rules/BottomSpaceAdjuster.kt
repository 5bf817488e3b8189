package app.ui.child.rules

import app.ui.adapter.delegate.MarginDecoration
import com.fenralio.parent.R

/**
 * Sets the bottom margin to the space below the "always" rule.
 */
class BottomSpaceAdjuster(private val fragment: RulesFragment) : (MarginDecoration.Builder) -> Unit {

    /**
     * The fragment must be attached when this runs, because resources needs its context.
     */
    override fun invoke(builder: MarginDecoration.Builder) {
        fragment.apply {
            resources.getDimensionPixelSize(R.dimen.device_rules_rule_always_bottom_space).let {
                builder.setBottom(it)
            }
        }
    }
}
