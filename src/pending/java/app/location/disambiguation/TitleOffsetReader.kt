/*
 * Gives the title view's left edge, in pixels within its parent, as a Float.
 */
package app.location.disambiguation

import app.databinding.ListItemBaseBinding

object TitleOffsetReader : (ListItemBaseBinding) -> Float {
    override fun invoke(binding: ListItemBaseBinding): Float = binding.title.left.toFloat()
}
