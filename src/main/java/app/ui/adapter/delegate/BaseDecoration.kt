/*
 * Base type for item decorations that also listen for list changes. Builders produce them so that
 * DecorationRegistry can configure one and then collect the built instance.
 */
package app.ui.adapter.delegate

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.delegate.PositionAsyncListDiffer.ListChangeListener

abstract class BaseDecoration<I : AdapterItem<SE>, SE>(
    context: Context
) : RecyclerView.ItemDecoration(), ListChangeListener<I> {
    /**
     * Pushes a list directly, without waiting for a change callback.
     */
    abstract fun setItems(currentList: List<I>)

    abstract class DecorationBuilder<I : AdapterItem<SE>, SE>(val context: Context) {
        abstract fun build(): BaseDecoration<I, SE>
    }
}
