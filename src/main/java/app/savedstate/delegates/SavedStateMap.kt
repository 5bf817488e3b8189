package app.savedstate.delegates

interface SavedStateMap {
    operator fun <T : Any?> get(key: String): T?

    operator fun <T : Any?> set(key: String, value: T)

    /**
     * Tells an absent key apart from a key holding null.
     */
    fun contains(key: String): Boolean

    /**
     * The stored value, which may be null, or [defaultValue] where the key is absent.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any?> getOrDefault(key: String, defaultValue: T): T =
        if (contains(key)) get<T>(key) as T else defaultValue
}
