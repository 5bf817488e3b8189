/*
 * Function object that returns a fixed error text, narrowing Any to String.
 */
package app.rules.viewmodel

object RecipeBuilderNullMessage2 : () -> Any {
    override fun invoke(): String = "Recipe builder should not be null!"
}
