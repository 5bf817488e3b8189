/*
 * Function object that returns the fixed error text for saving a rule outside the wizard.
 */
package app.rules.viewmodel

object NotInWizardMessage : () -> Any {
    override fun invoke(): Any = "We shouldn't be able to save a rule if we not in the wizard!"
}
