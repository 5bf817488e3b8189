/*
 * Converts both ways between app Coordinate and Google Maps LatLng values.
 */
package app.map.markers

import app.recipe.Coordinate
import com.google.android.gms.maps.model.LatLng

fun Coordinate.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toCoordinate(): Coordinate = Coordinate(latitude, longitude)
