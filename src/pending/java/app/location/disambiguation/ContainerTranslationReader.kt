package app.location.disambiguation

import com.fenralio.parent.databinding.LocationItemBinding

/**
 * The inset tracks contentContainer's translationX, read fresh on each invocation.
 */
internal object ContainerTranslationReader : (LocationItemBinding) -> Float {
    override fun invoke(binding: LocationItemBinding): Float = binding.contentContainer.translationX
}
