/*
 * Keeps a list for a RecyclerView adapter and moves it to new lists. Null and first-list cases are
 * applied at once as whole-range removes or inserts. Otherwise the diff runs on the default
 * dispatcher, and the list swap, adapter updates and listener notices happen on the main
 * dispatcher. A new submit cancels any pending diff job. Listeners get the previous list and the
 * new current list, and then the optional `converted` callback runs.
 */
package app.ui.adapter.delegate

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.DispatcherProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PositionAsyncListDiffer<T>(
    val dispatchers: DispatcherProvider,
    val scope: CoroutineScope,
    adapter: RecyclerView.Adapter<*>,
    val diffCallback: DiffCallback<T>
) {
    fun interface ListChangeListener<T> {
        fun onListChanged(previousList: List<T>, currentList: List<T>)
    }

    private val updateCallback = AdapterListUpdateCallback(adapter)
    val listeners = CopyOnWriteArrayList<ListChangeListener<T>>()
    var currentList: List<T>? = null

    /**
     * Starts as a completed job, so the first submitList call can cancel it without any effect.
     */
    private var runningJob: Job = SupervisorJob().apply {
        complete()
    }

    private fun notifyListeners(previousList: List<T>, immediate: (()->Unit)?) {
        for(listener in listeners) {
            listener.onListChanged(
                previousList,
                currentList ?: emptyList()
            )
        }
        immediate?.invoke()
    }

    fun submitList(
        newList: List<T>?,
        converted: (()->Unit)?
    ) {
        // Cancels any diff still running, which keeps an older result from being applied after
        // this newer list.
        runningJob.cancel()
        val previousList = currentList
        // Submitting the list already held, including null when the held list is null, only runs
        // the callback.
        if (newList === previousList) {
            converted?.invoke()
            return
        }
        if (newList == null) {
            // `previousList` is not null here, because a null previous list with a null new list
            // already returned at the identity check.
            val size = previousList!!.size
            currentList = null
            updateCallback.onRemoved(0, size)
            notifyListeners(previousList, converted)
            return
        }
        if (previousList == null) {
            currentList = newList
            updateCallback.onInserted(0, newList.size)
            notifyListeners(emptyList(), converted)
            return
        }

        val oldList: List<T> = previousList
        // `currentList` keeps the old list until the diff finishes, so readers see the old list in
        // the meantime.
        runningJob = scope.launch {
            val result = withContext(dispatchers.getDefaultDispatcher()) { DiffComputeBlock(oldList, newList, diffCallback)() }
            withContext(Dispatchers.Main) {
                currentList = newList
                result.dispatchUpdatesTo(updateCallback)
                notifyListeners(previousList, converted)
            }
        }
    }
}
