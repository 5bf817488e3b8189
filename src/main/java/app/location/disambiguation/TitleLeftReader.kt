/*
 * Reads the title view's left edge within its parent as a float inset.
 */
package app.location.disambiguation

import app.databinding.AdapterItemLocationsLocationBinding

internal object TitleLeftReader : (AdapterItemLocationsLocationBinding) -> Float {
    override fun invoke(binding: AdapterItemLocationsLocationBinding): Float = binding.titleView.left.toFloat()
}
