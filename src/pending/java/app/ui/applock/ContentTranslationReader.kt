/*
 * Reads the horizontal translation of the binding's content container.
 */
package app.ui.applock

import app.databinding.RuleListBaseBinding

val ContentTranslationReader =
        { it: RuleListBaseBinding -> it.contentContainer.translationX }
