package app.data.disk

import app.data.prefs.actor.PreferenceStore
import java.util.UUID

/**
 * Concrete implementation of [DiskDataLayer].
 */
class DefaultDiskDataLayer(private val preferences: PreferenceStore) : DiskDataLayer {
    /**
     * This creates a parent id if there is not one present and returns the stored one.
     */
    suspend fun getOrCreateParentId(): String {
        // Sets a new id only when none is stored, so an existing id survives repeated calls.
        preferences.parentId.compareAndSet(null, UUID.randomUUID().toString())
        return preferences.parentId.get()!!
    }
}
