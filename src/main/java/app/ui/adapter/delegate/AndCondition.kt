/*
 * Combines two item conditions, and because `&&` short-circuits, `second` runs only when `first`
 * is true.
 */
package app.ui.adapter.delegate

class AndCondition<I : AdapterItem<*>, T : List<*>>(val first: (I, Int, T)->Boolean, val second: (I, Int, T)->Boolean) : (I, Int, T)->Boolean {
    override fun invoke(item: I, index: Int, items: T): Boolean {
        return first(item, index, items) && second(item, index, items)
    }
}
