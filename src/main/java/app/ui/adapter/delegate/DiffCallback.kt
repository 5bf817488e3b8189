package app.ui.adapter.delegate

/**
 * Diffing callback for [PositionAsyncListDiffer], given each item together with its position.
 */
interface DiffCallback<I> {
    /**
     * Positions let sameness depend on where an item sits, not only on its value.
     */
    fun areItemsTheSame(oldPosition: Int, oldItem: I, newPosition: Int, newItem: I): Boolean

    fun areContentsTheSame(oldPosition: Int, oldItem: I, newPosition: Int, newItem: I): Boolean

    fun getChangePayload(oldPosition: Int, oldItem: I, newPosition: Int, newItem: I): Any?
}
