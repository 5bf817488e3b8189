package app.location.geocode

import java.util.concurrent.CancellationException

/**
 * A location task that was cancelled; as a CancellationException it cancels the awaiting coroutine.
 */
class TaskCancelledException(message: String) : CancellationException(message)
