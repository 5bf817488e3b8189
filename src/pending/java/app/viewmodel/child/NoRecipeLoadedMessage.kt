/*
 * Each call returns a fixed text saying genre updates need a loaded recipe.
 */
package app.viewmodel.child

object NoRecipeLoadedMessage : () -> Any {
    override fun invoke(): Any {
        return "It should be impossible to update genres if the recipe hasn't loaded"
    }
}
