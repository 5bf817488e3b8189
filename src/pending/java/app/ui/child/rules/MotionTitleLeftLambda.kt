/*
 * Returns the motion title's left edge, relative to its parent, as a Float.
 */
package app.ui.child.rules

import app.databinding.BaseMotionItemBinding

object MotionTitleLeftLambda : (BaseMotionItemBinding) -> Float {
    override fun invoke(binding: BaseMotionItemBinding) =
        binding.motionTitle.left.toFloat()
}
