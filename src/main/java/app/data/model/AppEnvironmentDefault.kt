package app.data.model

/**
 * The environment the app starts in: the app's own canned environment.
 */
val AppEnvironment.Companion.Default: AppEnvironment
    get() = AppEnvironment.CannedEnvironment
