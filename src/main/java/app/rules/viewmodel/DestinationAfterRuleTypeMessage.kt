/*
 * Function object that returns fixed error text, narrowing the declared Any to String.
 */
package app.rules.viewmodel

object DestinationAfterRuleTypeMessage : () -> Any {
    override fun invoke(): String {
        return "We shouldn't be able to get the destination after the rule type if the recipe builder is null!"
    }
}
