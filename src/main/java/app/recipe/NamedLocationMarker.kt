/*
 * Pairs a coordinate with a contextual name. Data class equality compares both fields.
 */
package app.recipe

import app.ui.text.ContextualString

data class NamedLocationMarker(
    val coordinate: Coordinate,
    val name: ContextualString
) {
}
