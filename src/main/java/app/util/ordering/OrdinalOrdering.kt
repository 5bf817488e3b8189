/*
 * Declares a Comparator that can also list its values and give each one an ordinal.
 */
package app.util.ordering

interface OrdinalOrdering<T>: Comparator<T> {
    fun values(): List<T>

    fun ordinal(value: T): Int

}
