package app.location.config

import androidx.core.view.WindowInsetsCompat

/**
 * Applies the horizontal system bar insets to the map view
 */
class CameraInsetsUpdater(
    private val fragment: LocationConfigFragmentImpl,
    private val insets: WindowInsetsCompat,
) {
    /**
     * Only the left and right system bar insets reach the map; top and bottom stay 0.
     */
    suspend fun update() {
        fragment.binding!!.mapView.setInsets(
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).left,
            0,
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).right,
            0,
        )
    }
}
