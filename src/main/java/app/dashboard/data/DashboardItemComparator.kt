package app.dashboard.data

import app.recipe.LocationDisambiguationItem

/**
 * Compares [LocationDisambiguationItem] objects by the name of their item.
 */
class DashboardItemComparator<T : LocationDisambiguationItem> : Comparator<T> {
    /**
     * Compares two [T] objects by the name of their item.
     *
     * @param o1 first object
     * @param o2 second object
     * @return order
     */
    override fun compare(o1: T, o2: T): Int = compareValues(o1.child.name, o2.child.name)
}
