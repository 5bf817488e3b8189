/*
 * Sets a margin builder's bottom space to a dimension resource, which is resolved to pixels
 * through the owner recycler's resources on every call.
 */
package app.ui.child.rules

import app.ui.adapter.delegate.MarginDecoration
import com.fenralio.parent.R

class AddWebsiteBottomSpaceLambda(
    private val owner: RuleListLambda
) : (MarginDecoration.MarginBuilder) -> Unit {
    override fun invoke(builder: MarginDecoration.MarginBuilder) {
        builder.bottom =
            owner.recycler.resources.getDimensionPixelSize(R.dimen.device_rules_weblock_add_a_website_bottom_space)
    }
}
