/*
 * Backs SavedStateMap with an Android SavedStateHandle, forwarding each call unchanged.
 */
package app.savedstate.delegates

import androidx.lifecycle.SavedStateHandle

class SavedStateHandleAdapter(
    private val savedStateHandle: SavedStateHandle,
) : SavedStateMap {
    /**
     * Returns null both for an absent key and for a stored null, so callers use contains to tell
     * them apart.
     */
    override fun <T : Any?> get(key: String): T? {
        return savedStateHandle[key]
    }

    override fun <T : Any?> set(key: String, value: T) {
        savedStateHandle[key] = value
    }

    override fun contains(key: String): Boolean {
        return savedStateHandle.contains(key)
    }
}
