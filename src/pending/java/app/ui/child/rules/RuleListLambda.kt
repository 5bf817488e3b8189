/*
 * Registers the rule list's decorations when invoked with a registry. Titles get title spacing,
 * and the section configurer is applied by a whole-list condition. Website rows get a divider
 * unless they are last. A category row gets category spacing only when it is the last item.
 */
package app.ui.child.rules

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.delegate.DecorationRegistry
import app.ui.common.adapter.and
import app.ui.common.adapter.applyItemCondition
import app.ui.common.adapter.applyListCondition
import app.ui.common.adapter.isLastItem
import app.ui.common.adapter.not

class RuleListLambda(
    val fragment: WeblockFragmentImpl,
    val recycler: RecyclerView,
) : (DecorationRegistry) -> Unit {

    override fun invoke(registry: DecorationRegistry) {
        registry.applyItemCondition(RuleListConditions.isTitle, RuleListConfigurers.titleSpacing)
        registry.applyListCondition(RuleListConditions.isSection, SectionConfigurer(this))
        // The and-combined condition limits dividers to website rows that are followed by another
        // item.
        registry.applyItemCondition(
            not(isLastItem()).and(RuleListConditions.isWebsite),
            WebsiteDividerConfigurer(this)
        )
        registry.applyItemCondition(
            isLastItem().and(RuleListConditions.isCategory),
            RuleListConfigurers.categorySpacing
        )
    }
}
