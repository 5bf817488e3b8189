/*
 * Callable that returns a fixed error message about null applock apps.
 */
package app.viewmodel.child

object ApplockAppsNullMessage : () -> String {

    override operator fun invoke() = "Applock apps cannot be null if we are showing apps!"
}
