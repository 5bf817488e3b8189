/*
 * Adapts a RecyclerView adapter so that lists are diffed off the main thread. The adapter hands
 * each submitted list to a lazily built PositionAsyncListDiffer that targets this adapter. Item
 * count and `currentList` read the differ's list, which is empty until the first submit.
 */
package app.ui.adapter.delegate

import androidx.recyclerview.widget.RecyclerView
import app.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope

abstract class AsyncListAdapter<I, VH : RecyclerView.ViewHolder>(
    val dispatchers: DispatcherProvider,
    val scope: CoroutineScope,
    val diffCallback: DiffCallback<I>
) : RecyclerView.Adapter<VH>() {
    private val differLazy = lazy {
        PositionAsyncListDiffer(dispatchers, scope, this, diffCallback)
    }
    private val differ: PositionAsyncListDiffer<I> by differLazy

    override fun getItemCount(): Int = currentList.size

    fun addListChangeListener(listener: PositionAsyncListDiffer.ListChangeListener<I>) {
        differ.listeners.add(listener)
    }

    fun submitList(list: List<I>?) {
        differ.submitList(list, null)
    }

    /**
     * Same as submitList, but `converted` runs after the list listeners are notified, or at once
     * if `newList` is the list already held.
     */
    fun commitList(
        newList: List<I>?,
        converted: (()->Unit)?
    ) {
        differ.submitList(newList, converted)
    }

    val currentList: List<I> get() = differ.currentList ?: emptyList()
}
