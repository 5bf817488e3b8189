/*
 * Implements DispatcherProvider with the standard kotlinx.coroutines dispatchers, reading each one
 * into a field once when the provider is built and returning that same instance on every call.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class AppDispatcherProvider : DispatcherProvider {
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    private val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val unconfinedDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
    /**
     * Dispatchers.IO is meant for blocking calls such as file or network access.
     */
    override fun getIoDispatcher(): CoroutineDispatcher {
        return ioDispatcher
    }

    override fun getMainDispatcher(): MainCoroutineDispatcher {
        return mainDispatcher
    }

    override fun getDefaultDispatcher(): CoroutineDispatcher {
        return defaultDispatcher
    }
}
