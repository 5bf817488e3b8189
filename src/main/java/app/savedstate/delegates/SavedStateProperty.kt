/*
 * A read-write delegate that keeps its value in the saved state map under the property name.
 */
package app.savedstate.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateProperty<T : Any?>(
    private val savedStateMap: SavedStateMap,
    private val propertyName: String,
    private val defaultValue: T,
) : ReadWriteProperty<Any?, T> {
    /**
     * Makes sure the key exists from the start: an absent "count" with default 0 stores 0, while a
     * stored null stays null.
     */
    init {
        savedStateMap[propertyName] = savedStateMap.getOrDefault(propertyName, defaultValue)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return savedStateMap.getOrDefault(propertyName, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        savedStateMap[propertyName] = value
    }
}
