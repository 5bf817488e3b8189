package app.location.disambiguation

import com.fenralio.parent.databinding.LocationItemBinding

/**
 * Uses the title's left edge in pixels, relative to its parent view.
 */
internal object TitleLeftReader : (LocationItemBinding) -> Float {
    override fun invoke(binding: LocationItemBinding): Float = binding.locationTitle.left.toFloat()
}
