/*
 * Turns a delegated property declaration into a saved flow keyed by the property's own name, with
 * every flow sharing the provider's scope, map and default.
 */
package app.savedstate.delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SavedStateFlowDelegateProvider<T : Any?>(
    private val scope: CoroutineScope,
    private val savedStateMap: SavedStateMap,
    private val defaultValue: T,
) : PropertyDelegateProvider<Any?, ReadOnlyProperty<Any?, MutableStateFlow<T>>> {
    /**
     * Each call creates a new flow and starts a new collector in the scope, and two properties
     * with the same name on one map share a key.
     */
    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>,
    ): ReadOnlyProperty<Any?, MutableStateFlow<T>> {
        return SavedStateFlowDelegate(
            scope = scope,
            savedStateMap = savedStateMap,
            propertyName = property.name,
            defaultValue = defaultValue,
        )
    }
}
