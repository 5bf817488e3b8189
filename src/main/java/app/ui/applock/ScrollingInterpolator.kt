package app.ui.applock

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RuleListBaseBinding
import app.ui.applock.DeviceRulesAdapter.RuleRowViewHolder

internal class ScrollingInterpolator(
    private val interpolator: AccelerateDecelerateInterpolator,
    binding: RuleListBaseBinding,
    private val owner: RuleRowViewHolder,
    context: ListItem.RuleRow
) : TimeInterpolator {

    /**
     * invalidateItemDecorations() runs only while the row is attached to a RecyclerView. The result always comes from the
     * wrapped interpolator.
     */
    override fun getInterpolation(input: Float): Float = owner.binding.root.parent
        .takeIf { it is RecyclerView }
        ?.let { it as RecyclerView }
        ?.let { recyclerView ->
            recyclerView.invalidateItemDecorations()
        }
        .run { interpolator.getInterpolation(input) }
}
