package app.imageloading

import com.bumptech.glide.RequestBuilder
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the request and waits for its resource off the main thread; a failed load throws its GlideException. */
suspend fun <T> RequestBuilder<T>.await(): T {
    val target = submit()
    return withContext(Dispatchers.IO) {
        try {
            target.get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    }
}
