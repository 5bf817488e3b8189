/*
 * Function object that returns a fixed error text, narrowing Any to String.
 */
package app.rules.viewmodel

object RuleTypeTapMessage : () -> Any {
    override fun invoke(): String {
        return "We shouldn't be able to tap on a rule type if we not in the wizard!"
    }
}
