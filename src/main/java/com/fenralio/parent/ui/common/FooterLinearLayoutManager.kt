package com.fenralio.parent.ui.common

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FooterLinearLayoutManager(
    context: Context,
    private val config: FooterConfig,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    sealed class FooterConfig {
        /**
         * Gets the child's item view type and returns true for footer items.
         */
        abstract val footerFilter: (Int) -> Boolean

        class FilterConfig(override val footerFilter: (Int) -> Boolean) : FooterConfig()
    }

    // Stretches a matching last item down to the bottom padding when there is room left for it.
    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        val view = (child.layoutParams as RecyclerView.LayoutParams)
        // Both the position check and footerFilter must pass; any other child keeps its given
        // bounds.
        if (view.viewAdapterPosition >= itemCount - 1 &&
            config.footerFilter(getItemViewType(child))
        ) {

            val childHeight = bottom - top
            val start = when {
                super.getItemCount() == 1 -> super.getPaddingTop()
                else -> top
            }
            val footerHeight = height - super.getPaddingBottom()

            // For example, with footerHeight 1000, start 600 and childHeight 200, 200 pixels
            // remain, so the child spans 600 to 1000.
            val remainingSpace = footerHeight - start - childHeight

            // If nothing is left over, the child keeps its own bounds rather than being shrunk.
            if (remainingSpace <= 0) {
                super.layoutDecoratedWithMargins(child, left, top, right, bottom)
                return
            }

            // Each FooterConfig subclass needs a branch here to choose the stretched bounds.
            when (config) {
                is FooterConfig.FilterConfig -> {
                    super.layoutDecoratedWithMargins(
                        child, left, start, right, footerHeight
                    )
                }
            }
        } else {
            super.layoutDecoratedWithMargins(child, left, top, right, bottom)
        }
    }
}
