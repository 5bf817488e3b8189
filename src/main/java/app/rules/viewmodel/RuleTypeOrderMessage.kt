/*
 * Object implementing () -> String that always yields the same message text.
 */
package app.rules.viewmodel

object RuleTypeOrderMessage : () -> String {
    override fun invoke() =
        "Device rule type selection should always be first!"
}
