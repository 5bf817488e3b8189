package app.location.disambiguation

import app.databinding.LocationItemBinding2

/**
 * Uses the title's left edge in pixels, relative to its parent view.
 */
internal object TitleLeftReader : (LocationItemBinding2) -> Float {
    override fun invoke(binding: LocationItemBinding2): Float = binding.titleView.left.toFloat()
}
