package app.util

/**
 * Where [condition] fails, records an IllegalStateException carrying the message instead of
 * throwing, so the app carries on.
 */
fun softCheck(condition: Boolean, lazyMessage: () -> Any) {
    if (!condition) IllegalStateException(lazyMessage().toString()).recordException()
}
