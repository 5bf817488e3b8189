package app.network.serializers

/** The value when Present, else [default]. */
fun <T> Optional2<T>.getOrElse(default: T): T = when (this) {
    is Optional2.Present -> value
    Optional2.Absent -> default
}

/** The value when Present, else null. */
fun <T> Optional2<T>.getOrNull(): T? = getOrElse(null)
