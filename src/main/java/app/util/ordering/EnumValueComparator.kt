/*
 * Orders a fixed array of enum constants. It exposes them as a list in array order and reports
 * each constant's declared ordinal, and comparison is delegated to CoroutineUtils.compare with
 * this ordering.
 */
package app.util.ordering

import app.util.CoroutineUtils

class EnumValueComparator(private val constants: Array<out Enum<*>>, enumClass: Class<*>) :
    SortedEnumOrdering {
    val constantList: List<Enum<*>> = constants.toList()
    /**
     * The map is built once, on first access, with its capacity taken from mapCapacity and raised
     * to at least 16. If a name repeats, the later constant wins.
     */
    private val constantsMapByName: Map<String, Enum<*>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        CoroutineUtils.mapCapacity(constants.size).let { if (it < 16) 16 else it }
            .let { capacity -> LinkedHashMap<String, Enum<*>>(capacity) }
            .apply { constants.forEach { put(it.name, it) } }
    }

    // Implementation of SortedEnumOrdering interface methods
    override fun values(): List<Enum<*>> {
        return constantList
    }

    override fun ordinal(value: Enum<*>): Int {
        // This is the declared ordinal, not the constant's position in the array.
        return value.ordinal
    }

    // Implementation of the Comparator interface method
    override fun compare(first: Enum<*>, second: Enum<*>): Int {
        return CoroutineUtils.compare(this, first, second)
    }
}
