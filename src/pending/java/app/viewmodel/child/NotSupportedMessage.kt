/*
 * Returns, when invoked, text saying unsupported rules should have cancelled recipes.
 */
package app.viewmodel.child

internal object NotSupportedMessage : () -> Any {
  override fun invoke(): Any {
    return "Rules are not supported, so the recipes request should have been cancelled!"
  }
}
