package app.util

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/**
 * Awaits the task that [taskCreator] builds for a cancellation token; cancelling the coroutine
 * cancels the task through that token.
 */
suspend fun <T> awaitCancellableTask(taskCreator: suspend (CancellationToken) -> Task<T>): T {
    val source = CancellationTokenSource()
    return taskCreator(source.token).await(source)
}
