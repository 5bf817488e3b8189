/*
 * Builds one SavedStateProperty per delegated property, keyed by that property's name, when the
 * delegate is provided, so the default is written at once.
 */
package app.savedstate.delegates

import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStatePropertyProvider<T : Any?>(
    private val savedStateMap: SavedStateMap,
    private val defaultValue: T,
) : PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> {
    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>,
    ): ReadWriteProperty<Any?, T> {
        return SavedStateProperty(savedStateMap, property.name, defaultValue)
    }
}
