package app.data.prefs.actor

import kotlinx.coroutines.flow.Flow

/** A single stored value that can be read, written and observed. */
interface Preference<T> {

    /** Get the current value of the preference. */
    suspend fun get(): T

    /** Set a new value for the preference. */
    suspend fun set(value: T)

    /**
     * Compare and set the value of the preference.
     * If the current [get] value is equal to [expected], it will be set to [value].
     * Returns whether the operation was successful.
     */
    suspend fun compareAndSet(expected: T, value: T): Boolean

    /** Get a flow of the [get] values of the preference. */
    fun flow(): Flow<T>
}
