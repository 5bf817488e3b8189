/*
 * Fixed set of app categories; PackageSpec.create treats CUSTOM apart from all others.
 */
package app.recipe

enum class AppCategory {
    CUSTOM,
    SOCIAL,
    ENTERTAINMENT,
    GAMES,
    COMMUNICATE,
    SHOPPING,
    MUSIC,
}
