/*
 * Helpers for the Result type and for errors. map, flatMap and onSuccess act on a Success and pass
 * a Failure through unchanged, and combine folds a list of results into one. toErrorMessage turns
 * a throwable into an ErrorType by reading the JSON error body of an HTTP error. logError and
 * recordException send a throwable to Timber and Sentry, and softCheck uses both to report a
 * broken assumption without throwing.
 */
package app.util

import app.data.model.Result
import app.inject.JsonConfig
import app.recipe.ErrorType
import com.fenralio.parent.model.network.ErrorMessageJson
import com.fenralio.parent.model.network.ErrorMessageTypeJson
import io.sentry.core.Sentry
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

/**
 * transform runs only on a Success; otherwise the same Failure object is returned, so its
 * throwable is kept.
 */
inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(value))
    is Result.Failure -> this
}

/**
 * Unlike map, a Failure that transform itself returns becomes the result directly and is not
 * wrapped.
 */
inline fun <T, R> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
    is Result.Success -> transform(value)
    is Result.Failure -> this
}

inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    // The receiver is returned whether or not action ran, so calls can be chained.
    if (this is Result.Success) action(value)
    return this
}

/**
 * Every value in order, or the first failure.
 */
fun <T> List<Result<T>>.combine(): Result<List<T>> = Result.Success(
    map {
        // Because List.map is inline, this return leaves combine itself, so later elements are
        // never looked at. Example: [Success(1), Failure(e), Success(3)] gives Failure(e), and an
        // empty list gives Success(emptyList()).
        when (it) {
            is Result.Success -> it.value
            is Result.Failure -> return it
        }
    }
)

fun failure(throwable: Throwable): Result<Nothing> = Result.Failure(throwable)

fun Throwable.toFailure(): Result<Nothing> = Result.Failure(this)

/**
 * The server's error message for an HTTP error, NETWORK for a connection failure, else UNKNOWN.
 */
fun Throwable.toErrorMessage(): ErrorType = when (this) {
    is HttpException -> {
        // The result is null when there is no response or no error body, and a null body ends as
        // UNKNOWN.
        val body = response()?.errorBody()?.string()
        // Only a SerializationException is caught here: a body that doesn't decode as
        // ErrorMessageJson gives a null message, and so UNKNOWN.
        val message = try {
            body?.let { JsonConfig.jsonFormat.decodeFromString(ErrorMessageJson.serializer(), it).message }
        } catch (e: SerializationException) {
            null
        }
        // Each server message maps to the ErrorType of the same name, except
        // NO_RESPONSE_FROM_SERVER, which counts as NETWORK; any other message, or null, gives
        // UNKNOWN.
        when (message) {
            ErrorMessageTypeJson.INVALID_REQUEST -> ErrorType.INVALID_REQUEST
            ErrorMessageTypeJson.INVALID_TOKEN -> ErrorType.INVALID_TOKEN
            ErrorMessageTypeJson.PARENT_NOT_ENABLED -> ErrorType.PARENT_NOT_ENABLED
            ErrorMessageTypeJson.PARENT_NOT_ALLOWED -> ErrorType.PARENT_NOT_ALLOWED
            ErrorMessageTypeJson.PARENT_DUPLICATE_CHILD -> ErrorType.PARENT_DUPLICATE_CHILD
            ErrorMessageTypeJson.PARENT_TIME_DISABLED -> ErrorType.PARENT_TIME_DISABLED
            ErrorMessageTypeJson.TEACHER_NOT_ENABLED -> ErrorType.TEACHER_NOT_ENABLED
            ErrorMessageTypeJson.NO_RESPONSE_FROM_SERVER -> ErrorType.NETWORK
            else -> ErrorType.UNKNOWN
        }
    }
    is IOException -> ErrorType.NETWORK
    else -> ErrorType.UNKNOWN
}

fun Throwable.logError() = Timber.e(this)

fun Throwable.recordException() = Sentry.captureException(this)

/**
 * A check that records the failure instead of crashing: when [value] is false, an
 * IllegalStateException with [lazyMessage]'s text is logged and recorded.
 */
inline fun softCheck(value: Boolean, lazyMessage: () -> Any) {
    // lazyMessage is called only when the check fails. One exception is logged and then recorded,
    // and nothing is thrown, so the caller carries on and must guard the bad case itself.
    if (!value) IllegalStateException(lazyMessage().toString()).also { it.logError() }.recordException()
}
