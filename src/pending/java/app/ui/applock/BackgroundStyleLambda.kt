/*
 * Sets a divider builder's color to the background white color and limits the divider to rows that
 * meet IS_GENRE_ROW_CONDITION.
 */
package app.ui.applock

import androidx.fragment.app.Fragment
import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import com.fenralio.parent.R

class BackgroundStyleLambda(private val fragment: Fragment) : (DividerBuilder) -> Unit {
    override fun invoke(it: DividerBuilder) {
        it.apply {
            // requireContext throws if the fragment is not attached, so this must run while the
            // fragment is attached.
            color = fragment.requireContext().getColor(R.color.background_white)
            listCondition(IS_GENRE_ROW_CONDITION)
        }
    }

}
