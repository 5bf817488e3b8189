/*
 * A MutableStateFlow that starts from the saved value, or the default if the key is absent, and
 * writes each collected value back under the property name.
 */
package app.savedstate.delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SavedMutableStateFlow<T : Any?>(
    scope: CoroutineScope,
    savedStateMap: SavedStateMap,
    propertyName: String,
    defaultValue: T,
) : MutableStateFlow<T> by MutableStateFlow(savedStateMap.getOrDefault(propertyName, defaultValue)) {
    /**
     * Runs until the scope is cancelled; StateFlow conflation means only the latest value may be
     * saved.
     */
    init {
        // Persist every emitted value into the saved state map.
        this.onEach { savedStateMap[propertyName] = it }.launchIn(scope)
    }
}
