/*
 * Inverts a wrapped item condition, passing through the same item, index and list.
 */
package app.ui.adapter.delegate

/**
 * Reverses the passed in condition.
 */
class NotCondition<I : AdapterItem<*>, T : List<*>>(val condition: (I, Int, T)->Boolean) : (I, Int, T)->Boolean {
    override fun invoke(item: I, index: Int, items: T): Boolean {
        return !condition(item, index, items)
    }
}
