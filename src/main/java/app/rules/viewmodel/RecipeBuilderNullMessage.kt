/*
 * Singleton String supplier; every call returns the same fixed message.
 */
package app.rules.viewmodel

object RecipeBuilderNullMessage : () -> String {
    override fun invoke() =
        "Recipe builder should not be null!"
}
