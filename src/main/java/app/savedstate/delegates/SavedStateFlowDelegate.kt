/*
 * A read-only delegate that builds one saved flow when it is constructed and returns that same
 * instance on every read, so all reads share one value and one persisting collector.
 */
package app.savedstate.delegates

import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SavedStateFlowDelegate<T : Any?>(
    scope: CoroutineScope,
    savedStateMap: SavedStateMap,
    propertyName: String,
    defaultValue: T,
) : ReadOnlyProperty<Any?, SavedMutableStateFlow<T>> {
    private val flow = SavedMutableStateFlow(scope, savedStateMap, propertyName, defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): SavedMutableStateFlow<T> {
        return flow
    }
}
