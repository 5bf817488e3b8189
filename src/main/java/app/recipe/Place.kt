/*
 * Pairs an address string with its coordinate.
 */
package app.recipe

data class Place(val address: String, val coordinate: Coordinate)
