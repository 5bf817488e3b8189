/*
 * Provides, as a function value, the message for a restriction update made before the recipe has
 * loaded.
 */
package app.viewmodel.child

internal object RestrictionsNotLoadedMessage2: () -> Any {
    override fun invoke(): Any = "It should be impossible to update restrictions if the recipe hasn't loaded"
}
