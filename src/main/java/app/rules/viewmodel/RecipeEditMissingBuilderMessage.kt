package app.rules.viewmodel

/**
 * Message for a recipe builder that is unexpectedly null while editing a recipe.
 */
object RecipeEditMissingBuilderMessage : () -> String {
    /**
     * As a () -> String object, the message is built only when invoked.
     */
    override fun invoke() = "Recipe builder shouldn't be null if we're editing a recipe!"
}
