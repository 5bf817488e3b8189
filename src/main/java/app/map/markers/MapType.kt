/*
 * Maps each map style to the integer that GoogleMap's map-type setting expects.
 */
package app.map.markers

enum class MapType(val googleMapType: Int) {
    NONE(0),
    NORMAL(1),
    SATELLITE(2),
    TERRAIN(3),
    HYBRID(4);

}
