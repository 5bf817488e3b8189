/*
 * Returns, when invoked, text about allowed-apps updates before recipe load.
 */
package app.viewmodel.child

internal object AllowedAppsUpdateMessage : () -> Any {
  override fun invoke(): Any {
    return "It should be impossible to update allowed apps if the recipe hasn't loaded"
  }
}
