/*
 * Callable returning a fixed message about updating restrictions before the recipe loads.
 */
package app.viewmodel.child

object RestrictionsNotLoadedMessage : () -> String {

    override operator fun invoke(): String = "It should be impossible to update restrictions if the recipe hasn't loaded"
}
