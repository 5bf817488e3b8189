package app.ui.adapter.delegate

/**
 * Convenience condition returning true if the item is [offsetFromEnd] items from the end of the
 * [List<I>].
 */
class FromEndCondition<I : AdapterItem<*>, T : List<*>>(val offsetFromEnd: Int) : (I, Int, T)->Boolean {
    /**
     * With five items, an offset of 0 matches index 4 and an offset of 1 matches index 3.
     */
    override fun invoke(item: I, index: Int, items: T): Boolean =
        index == (items as List<*>).size - (offsetFromEnd + 1)
}

/** The list's last item. */
fun <I : AdapterItem<*>> isLastItem(): (I, Int, List<I>) -> Boolean = FromEndCondition(0)
