/*
 * Holds a point produced by toRadianSpace, with both axes in 0 to 2π.
 */
package app.map.markers

internal data class RadianSpace(val x: Double, val y: Double)
