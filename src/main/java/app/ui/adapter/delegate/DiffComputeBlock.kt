/*
 * Runs DiffUtil over two list snapshots, bridging DiffUtil's position-only callback to a
 * DiffCallback that also receives the items. Nulls are settled here, so the DiffCallback only ever
 * sees non-null items: two nulls are the same item with the same contents, and a null against a
 * value never matches.
 */
package app.ui.adapter.delegate

import androidx.recyclerview.widget.DiffUtil

class DiffComputeBlock<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val callback: DiffCallback<T>
) {
    /**
     * Contains no suspension point itself, so the diff runs entirely on whatever dispatcher the
     * caller invokes it from.
     */
    suspend operator fun invoke() = DiffUtil.calculateDiff(DiffUtilCallback())

    private inner class DiffUtilCallback : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return if (oldItem != null && newItem != null) {
                callback.areItemsTheSame(oldItemPosition, oldItem, newItemPosition, newItem)
            } else {
                oldItem == null && newItem == null
            }
        }

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return if (oldItem != null && newItem != null) {
                callback.areContentsTheSame(oldItemPosition, oldItem, newItemPosition, newItem)
            } else if (oldItem == null && newItem == null) {
                true
            } else {
                // Reached only for a null paired with a non-null, a pair that areItemsTheSame
                // rejects; DiffUtil asks about contents only for pairs that matched as items.
                throw AssertionError()
            }
        }

        // One error instance serves both sides; DiffUtil requests payloads only for matched items,
        // so a null here also means that agreement was broken.
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            AssertionError().let { error ->
                callback.getChangePayload(
                    oldItemPosition,
                    oldList[oldItemPosition] ?: throw error,
                    newItemPosition,
                    newList[newItemPosition] ?: throw error
                )
            }
    }
}
