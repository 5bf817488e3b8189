/*
 * Declares the three dispatchers a provider must supply: for IO, the main thread and default work.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

interface DispatcherProvider {
    fun getIoDispatcher(): CoroutineDispatcher
    fun getMainDispatcher(): MainCoroutineDispatcher
    fun getDefaultDispatcher(): CoroutineDispatcher
}
