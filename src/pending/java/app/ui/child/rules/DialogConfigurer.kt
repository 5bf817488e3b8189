/*
 * Styles a rule-list divider: sets its color from a resource via the fragment's context, then its
 * horizontal translation and left offset.
 */
package app.ui.child.rules

import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import com.fenralio.parent.R

/**
 * Implements Function1, so an instance can be passed wherever a (DividerBuilder) -> Unit lambda is
 * expected.
 */
class DialogConfigurer(private val ruleList: RuleListLambda) : Function1<DividerBuilder, Unit> {

    override fun invoke(divider: DividerBuilder) {

        with(divider) {

            // requireContext throws if the host is not attached when this runs.
            color = ruleList.fragment.requireContext().getColor(R.color.background_white)
            translationX(ContentTranslationXLambda)
            offsets {
                left(WebsiteTitleLeftLambda)
            }
        }

    }
}
