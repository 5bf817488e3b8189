package app.rules.viewmodel

/**
 * Function object giving one fixed message, passable as any () -> String argument.
 */
object RuleSaveOutsideWizardMessage : () -> String {
    override fun invoke() =
        "We shouldn't be able to save a rule if we not in the wizard!"
}
