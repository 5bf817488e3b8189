/*
 * Function object returning a fixed message, usable wherever a () -> String fits.
 */
package app.rules.viewmodel

object EmptyRuleTypesMessage : () -> String {
    override fun invoke() =
        "We shouldn't be in the wizard if there are no available rule types!"
}
