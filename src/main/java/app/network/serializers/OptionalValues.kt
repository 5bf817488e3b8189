package app.network.serializers

/** The value when Present, else [default]. */
fun <T> Optional<T>.getOrElse(default: T): T = when (this) {
    is Optional.Present -> value
    Optional.Absent -> default
}

/** The value when Present, else null. */
fun <T> Optional<T>.getOrNull(): T? = getOrElse(null)
