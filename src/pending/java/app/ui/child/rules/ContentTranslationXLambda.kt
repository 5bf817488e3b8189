/*
 * Returns the content container's current horizontal translation, in pixels, from the binding.
 */
package app.ui.child.rules

import app.databinding.ConstraintTextBinding

object ContentTranslationXLambda : (ConstraintTextBinding) -> Float {
    override fun invoke(binding: ConstraintTextBinding) = binding.contentContainer.translationX
}
