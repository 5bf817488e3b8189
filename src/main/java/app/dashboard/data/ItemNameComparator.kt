package app.dashboard.data

import app.recipe.Child
import app.recipe.ListItem

/* *** Simple Helper Comparator that compares ListItems based on the child name *** */
class ItemNameComparator<T> : Comparator<T> {
    /**
     * Throws unless both are ListItem.ChildItem with loaded Child data; compareValues sorts a null
     * name first.
     */
    override fun compare(o1: T, o2: T): Int {
        val child1 = ((o1 as ListItem.ChildItem).childDataStatus.value!! as Child).name
        val child2 = ((o2 as ListItem.ChildItem).childDataStatus.value!! as Child).name
        return compareValues(child1, child2)
    }
}
