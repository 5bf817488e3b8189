/*
 * Condition that accepts every item, index and list.
 */
package app.ui.adapter.delegate

object TrueCondition : (AdapterItem<*>, Int, List<*>) -> Boolean {
    override fun invoke(item: AdapterItem<*>, index: Int, list: List<*>): Boolean {
        return true
    }
}
