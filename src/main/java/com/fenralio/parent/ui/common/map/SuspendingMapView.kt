package com.fenralio.parent.ui.common.map

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** A MapView whose map is reached from coroutines: calls suspend until getMapAsync delivers it. */
class SuspendingMapView(context: Context, attrs: AttributeSet?) : MapView(context, attrs) {

    /** The map once delivered, null before. */
    var map: GoogleMap? = null
        private set

    /** Runs [block] on the map, waiting for it first if it has not been delivered yet. */
    suspend fun <T> execute(block: (GoogleMap) -> T): T {
        val ready = map ?: suspendCancellableCoroutine { continuation ->
            getMapAsync { delivered ->
                map = delivered
                continuation.resume(delivered)
            }
        }
        return block(ready)
    }
}
