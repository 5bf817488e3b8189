/*
 * Suspending job run against a last-reported-location holder, which reads the left and right
 * system bar insets and hands them to its map view.
 */
package app.ui.applock

import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope

// Pads the map horizontally by the system bar insets.
internal class LastReportedLocationMarkerJob(
    private val holder: DeviceInfoAdapter.LastReportedLocationViewHolder,
    private val windowInsets: WindowInsetsCompat
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mapView = holder.binding.mapView
        val left = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).left
        val right = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).right
        // Top and bottom stay zero, so a left inset of 48 and a right inset of 0 give
        // setInsets(48, 0, 0, 0).
        mapView.setInsets(left, 0, right, 0)
    }
}
