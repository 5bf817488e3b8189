/*
 * Holds the debug flag that ThumbMarkerRenderer uses to tint its thumbnail.
 */
package app.recipe

data class FunctionalThumbBinding(val isDebugMode: Boolean)
