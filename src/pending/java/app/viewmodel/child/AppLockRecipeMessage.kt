/*
 * Supplies the fixed message text for a recipe whose id is unexpectedly null.
 */
package app.viewmodel.child

internal object AppLockRecipeMessage : () -> String {
    override fun invoke(): String = "recipeId shouldn't be null if we have applock apps!"
}
