/*
 * A lambda that returns a fixed message for an already-active wizard.
 */
package app.rules.viewmodel

internal val WizardAlreadyActiveMessage = { "We shouldn't be getting back features and packages if we are already in the wizard!" }
