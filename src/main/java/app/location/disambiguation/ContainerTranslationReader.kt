/*
 * Reads a location row's inset as its root layout's current horizontal translation, in pixels.
 */
package app.location.disambiguation

import app.databinding.AdapterItemLocationsLocationBinding

internal object ContainerTranslationReader : (AdapterItemLocationsLocationBinding) -> Float {
    override fun invoke(binding: AdapterItemLocationsLocationBinding): Float = binding.rootLayout.translationX
}
