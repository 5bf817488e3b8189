package app.savedstate.delegates

interface SavedStateMap {
    operator fun <T : Any?> get(key: String): T?

    operator fun <T : Any?> set(key: String, value: T)

    /**
     * Tells an absent key apart from a key holding null.
     */
    fun contains(key: String): Boolean
}
