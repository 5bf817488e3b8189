/*
 * Adapts an inset lambda that reads a data binding to the (View, RecyclerView) -> Float shape that
 * decorations call. It finds the child's containing holder and passes that holder's binding to the
 * lambda.
 */
package app.ui.adapter.delegate

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingInsetFunction<VDB : ViewDataBinding>(private val insetFunction: VDB.() -> Float) :
    Function2<View, RecyclerView, Float> {
    override fun invoke(child: View, parent: RecyclerView): Float {
        val holder = parent.findContainingItemView(child)?.let {
            parent.getChildViewHolder(it)
        } as BaseViewHolder<*, VDB>

        return insetFunction(holder.binding)
    }
}
