/*
 * Contract a view holder implements to be swiped through SwipeActionCallback: its direction flags,
 * swipe drawing and post-swipe reset.
 */
package app.ui.adapter.delegate

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

interface SwipeableHolder {
    fun drawSwipeBackground(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    )

    fun resetSwipe()

    val swipeFlags: Int
}
