package app.location.config

import app.databinding.IconTitleBinding

/**
 * Returns the left position of the title view, relative to its parent, within an [IconTitleBinding].
 */
object TitleLeftPositionReader : (IconTitleBinding) -> Float {
    override fun invoke(binding: IconTitleBinding): Float {
        // Pixels relative to the parent; reads zero before the first layout pass.
        return binding.title.left.toFloat()
    }
}
