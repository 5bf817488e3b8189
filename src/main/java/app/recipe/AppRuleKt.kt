/*
 * Converts a rule to the other variant by copying its id, name and icon URL; a rule that is
 * already the target variant is returned as it is.
 */
package app.recipe

fun AppRule.allow(): AppRule.AllowedApp {
    return when (this) {
        is AppRule.AllowedApp -> this
        is AppRule.DisallowedApp -> AppRule.AllowedApp(id, name, iconUrl)
    }
}

fun AppRule.disallow(): AppRule.DisallowedApp {
    return when (this) {
        is AppRule.AllowedApp -> AppRule.DisallowedApp(id, name, iconUrl)
        is AppRule.DisallowedApp -> this
    }
}
