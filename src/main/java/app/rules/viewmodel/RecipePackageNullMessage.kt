/*
 * Returns constant message text when invoked, so no separate lambda is needed.
 */
package app.rules.viewmodel

object RecipePackageNullMessage : () -> String {
    override fun invoke() =
        "Recipe builder and package info should not be null!"
}
