/*
 * Base view holder that inflates its data binding against the parent without attaching it. It also
 * carries a coroutine scope that SealedListAdapter replaces on every bind and cancels through
 * release() on recycle.
 */
package app.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class BaseViewHolder<out I : AdapterItem<*>, VDB : ViewDataBinding> private constructor(
    val binding: VDB
) : RecyclerView.ViewHolder(binding.root) {
    constructor(
        parent: ViewGroup,
        dataBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VDB
    ) : this(
        dataBindingInflater(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    lateinit var scope: CoroutineScope

    abstract fun bind(item: @UnsafeVariance I)

    open fun release() {
        cancelScope()
    }

    /**
     * Works before any bind has assigned a scope: the isInitialized check skips the cancel instead
     * of throwing UninitializedPropertyAccessException.
     */
    fun cancelScope() {
        if (::scope.isInitialized) {
            scope.cancel()
        }
    }
}
