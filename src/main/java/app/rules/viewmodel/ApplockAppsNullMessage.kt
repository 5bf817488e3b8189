/*
 * Supplies the fixed error text used when applock apps are unexpectedly null.
 */
package app.rules.viewmodel

object ApplockAppsNullMessage: ()->String {
    override fun invoke() = "Applock apps cannot be null if we are showing apps!"
}
