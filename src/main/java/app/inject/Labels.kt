/*
 * Declares a sealed class whose only member is an empty companion object.
 */
package app.inject

sealed class Labels {

	companion object

}
