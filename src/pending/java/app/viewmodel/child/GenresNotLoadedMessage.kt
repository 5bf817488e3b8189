/*
 * Provides, as a function value, the message for a genre update made before the recipe has loaded.
 */
package app.viewmodel.child

internal object GenresNotLoadedMessage: () -> Any {
    override fun invoke(): Any = "It should be impossible to update genres if the recipe hasn't loaded"
}
