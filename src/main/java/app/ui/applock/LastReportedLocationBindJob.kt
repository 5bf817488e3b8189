/*
 * Suspending job that binds a last-reported-location row's map. In order, it sets the normal map
 * type, hides the my-location button, moves the camera to the marker's coordinate with the item's
 * radius, and then syncs the marker onto the map.
 */
package app.ui.applock

import app.map.markers.MapType
import app.map.markers.MapTypeApplier
import app.map.markers.MarkerSyncApplier
import app.map.markers.UiSettingsCallback
import app.map.markers.toLatLng
import app.recipe.toLastReportedLocationMarkerBinding
import kotlinx.coroutines.CoroutineScope

internal class LastReportedLocationBindJob(
    private val holder: DeviceInfoAdapter.LastReportedLocationViewHolder,
    private val item: DeviceDetailItem.LastReportedLocation,
    private val skipAnimation: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mapView = holder.binding.mapView
        mapView.execute(MapTypeApplier(MapType.NORMAL))
        mapView.execute(UiSettingsCallback(DisableMyLocationLambda))
        mapView.moveCamera(item.locationMarker.coordinate.toLatLng(), item.radius, skipAnimation)
        // The marker icon takes two thirds of the map's width.
        val marker = item.locationMarker.toLastReportedLocationMarkerBinding(mapView.context, mapView.width * 2 / 3)
        // The width share above uses integer division, so a width of 900 gives 600. A null marker
        // gives an empty map, so the sync runs with no markers; otherwise the single marker is
        // keyed "currentLocation".
        mapView.execute(MarkerSyncApplier(mapView, marker?.let { mapOf("currentLocation" to it) } ?: emptyMap()))
    }
}
