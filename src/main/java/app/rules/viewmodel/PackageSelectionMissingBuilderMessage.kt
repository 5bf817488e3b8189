/*
 * Supplies the fixed message for a missing recipe builder during package selection, as a callable
 * () -> String.
 */
package app.rules.viewmodel

object PackageSelectionMissingBuilderMessage : () -> String {
    override fun invoke() = "We shouldn't be able to get towards package selection if the recipe builder is null!"
}
