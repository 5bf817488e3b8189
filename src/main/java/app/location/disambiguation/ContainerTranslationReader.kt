package app.location.disambiguation

import app.databinding.LocationItemBinding2

/**
 * The inset tracks contentContainer's translationX, read fresh on each invocation.
 */
internal object ContainerTranslationReader : (LocationItemBinding2) -> Float {
    override fun invoke(binding: LocationItemBinding2): Float = binding.rootLayout.translationX
}
