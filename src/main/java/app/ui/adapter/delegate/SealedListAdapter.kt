/*
 * List adapter over AsyncListAdapter whose view types are ordinals of each item's value, so
 * subclasses create holders per value kind rather than per integer. Every bind hands the holder a
 * fresh main-thread scope and cancels the previous one, and recycling calls release(). Coroutines
 * launched in bind therefore stop when the row is rebound or recycled. ItemDiffCallback is a ready
 * diff: equal keys mean the same item, equals() means the same contents, and no payloads are
 * produced.
 */
package app.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.DispatcherProvider
import app.util.ordering.OrdinalOrdering
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The view type from getItemViewType is used as an index into sealedEnum.values() in
 * onCreateViewHolder, so both must use the same ordering.
 */
abstract class SealedListAdapter<out I : AdapterItem<SE>, SE>(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope,
    private val sealedEnum: OrdinalOrdering<SE>,
    diffCallback: DiffCallback<@UnsafeVariance I>
) : AsyncListAdapter<@UnsafeVariance I, RecyclerView.ViewHolder>(dispatchers, scope, diffCallback) {

    fun getItem(position: Int) = currentList[position]

    final override fun getItemViewType(position: Int): Int = sealedEnum.ordinal(
        currentList[position].value
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<I, *>).apply {
            val item = currentList[position]
            cancelScope()
            // Main.immediate runs launched work without re-posting when already on the main
            // thread; a separate Job per bind lets one row be cancelled without touching others.
            scope = CoroutineScope(Dispatchers.Main.immediate + Job())
            bind(item)
            // Applies binding changes now rather than on the next frame, so the row shows its new
            // content before it is laid out.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = createViewHolder(
        parent,
        sealedEnum.values()[viewType]
    )

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The cast assumes every holder came from createViewHolder, which returns only
        // BaseViewHolder subclasses.
        super.onViewRecycled(holder)
        (holder as BaseViewHolder<I, *>).apply {
            release()
        }
    }

    abstract fun createViewHolder(parent: ViewGroup, viewType: SE): BaseViewHolder<out I, *>

    class ItemDiffCallback<out I : AdapterItem<*>> : DiffCallback<@UnsafeVariance I> {
        override fun areItemsTheSame(
            oldItemPosition: Int,
            oldItem: @UnsafeVariance I,
            newItemPosition: Int,
            newItem: @UnsafeVariance I
        ): Boolean = oldItem.key == newItem.key

        override fun areContentsTheSame(
            oldItemPosition: Int,
            oldItem: @UnsafeVariance I,
            newItemPosition: Int,
            newItem: @UnsafeVariance I
        ): Boolean = oldItem == newItem

        override fun getChangePayload(
            oldItemPosition: Int,
            oldItem: @UnsafeVariance I,
            newItemPosition: Int,
            newItem: @UnsafeVariance I
        ): Any? = null
    }
}
