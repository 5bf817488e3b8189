package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Wraps the kotlinx.coroutines global dispatchers. Each is read once at construction, so every
 * getter returns the same instance.
 */
class AppDispatcherProvider : DispatcherProvider {
    override val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    override val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val unconfinedDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
}
