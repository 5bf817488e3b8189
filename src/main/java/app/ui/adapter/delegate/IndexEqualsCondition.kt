package app.ui.adapter.delegate

/**
 * Convenience condition returning true if the index of the item is the given index.
 */
class IndexEqualsCondition<I : AdapterItem<*>, T : List<*>>(val index: Int) : (I, Int, T)->Boolean  {
    /**
     * The index parameter shadows the property, hence this.index for the target.
     */
    override fun invoke(item: I, index: Int, list: T): Boolean = index == this.index
}
