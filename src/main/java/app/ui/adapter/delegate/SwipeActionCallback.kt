/*
 * ItemTouchHelper callback that enables only swiping, and only for holders implementing
 * SwipeableHolder. Those holders supply the allowed directions, draw their own background while
 * swiped and are reset when a swipe completes. Dragging is never enabled: drag flags are 0 and
 * onMove refuses every move.
 */
package app.ui.adapter.delegate

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeActionCallback : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is SwipeableHolder) {
            viewHolder.swipeFlags.let {
                ItemTouchHelper.Callback.makeMovementFlags(0, it)
            }
        } else {
            0
        }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // super is not called, so ItemTouchHelper does not translate the item view itself; any
        // movement shown is up to drawSwipeBackground.
        if (viewHolder is SwipeableHolder) {
            viewHolder.drawSwipeBackground(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder is SwipeableHolder) {
            // The OR is nonzero whenever either operand is, and ItemTouchHelper reports a real
            // direction, so the reset runs after every completed swipe.
            direction.or(viewHolder.swipeFlags).let {
                if (it != 0) {
                    viewHolder.resetSwipe()
                }
            }
        }
    }
}
