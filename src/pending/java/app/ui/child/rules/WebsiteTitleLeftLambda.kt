/*
 * Returns the website title's left position within its parent, in pixels, as a Float.
 */
package app.ui.child.rules

import app.databinding.ConstraintTextBinding

object WebsiteTitleLeftLambda : (ConstraintTextBinding) -> Float {
    override fun invoke(binding: ConstraintTextBinding) =
        binding.websiteTitle.left.toFloat()
}
