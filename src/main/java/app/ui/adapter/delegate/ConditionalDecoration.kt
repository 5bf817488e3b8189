/*
 * Decorates only the children that pass a condition. Each list change or setItems call runs
 * `listCondition` once and caches its result. Then, for every child, offsets and drawing call
 * `curriedCondition` with the child's item, its adapter position and that cached result. For
 * example, with `isLastItem` over a 5-item list, only position 4 is decorated. Nothing is
 * decorated until a list has arrived.
 */
package app.ui.adapter.delegate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

abstract class ConditionalDecoration<I : AdapterItem<SE>, SE, T>(
    private val listCondition: (List<I>)->T,
    private val curriedCondition: (I, Int, T)->Boolean,
    context: Context
) : BaseDecoration<I, SE>(context) {
    protected abstract fun setOffsets(outRect: Rect)
    protected open fun onDrawChild(canvas: Canvas, child: View, parent: RecyclerView) { }

    /**
     * Holds the result of [listCondition], so that a null result is told apart from no result yet.
     */
    protected class Wrapper<T>(val value: T) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Wrapper<*>) return false
            if (value != other.value) return false
            return true
        }
        override fun hashCode(): Int = value.hashCode()
        override fun toString(): String = "Wrapped(value=$value)"
    }

    /**
     * Stays null until the first list arrives. While it is null, findAdapterAndState returns null,
     * so no offsets are set and nothing is drawn.
     */
    private var currentState: Wrapper<T>? = null

    override fun onListChanged(previousList: List<I>, currentList: List<I>) {
        currentState = Wrapper(listCondition(currentList))
    }

    override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
        // Leaves `outRect` untouched when there is no adapter or no cached state yet.
        val (adapter, listState) = findAdapterAndState(parent) ?: return
        if(shouldDecorate(parent, adapter, listState, child)) {
            setOffsets(outRect)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val (adapter, listState) = findAdapterAndState(parent) ?: return
        // Saving and restoring the canvas keeps any state changes made in onDrawChild from leaking
        // out of this pass.
        canvas.save()
        for(child in parent.children) {
            if (shouldDecorate(parent, adapter, listState, child)) {
                onDrawChild(canvas, child, parent)
            }
        }
        canvas.restore()
    }
    override fun setItems(currentList: List<I>) {
        currentState = Wrapper(listCondition(currentList))
    }
    private fun shouldDecorate(parent: RecyclerView, adapter: SealedListAdapter<I, SE>, listState: T, child: View): Boolean {
        val adapterPosition = parent.getChildAdapterPosition(child)
        return when (adapterPosition) {
            // A child being removed or not yet bound has no adapter position, so it is never
            // decorated.
            RecyclerView.NO_POSITION -> false
            else -> {
                val item = adapter.getItem(adapterPosition)
                curriedCondition(item, adapterPosition, listState)
            }
        }
    }
    private fun findAdapterAndState(parent: RecyclerView): Pair<SealedListAdapter<I, SE>, T>? {
        // The cast assumes that the attached adapter is a SealedListAdapter for the same item
        // types.
        val adapter = parent.adapter as SealedListAdapter<I, SE>? ?: return null
        return Pair(adapter, (currentState ?: return null).value)
    }

    abstract class ConditionalBuilder<I : AdapterItem<SE>, SE, T>(context: Context) : DecorationBuilder<I, SE>(context)
}
