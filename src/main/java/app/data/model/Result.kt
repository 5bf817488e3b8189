package app.data.model

/**
 * A result wrapper for the calls of [app.child.data.ParentApi] and
 * [app.child.data.ChildRepository].
 */
sealed class Result<out T> {
    /**
     * A successful operation returning [value]. This will be a [Unit] if no value was returned.
     */
    data class Success<T>(val value: T) : Result<T>()
    /**
     * Typed as Result<Nothing>, so with the covariant T a single Failure fits any Result<T>.
     */
    data class Failure(val throwable: Throwable) : Result<Nothing>()

}
