/*
 * Lifecycle callbacks a map holder forwards to the map.
 */
package app.map.markers

import android.os.Bundle

interface MapLifecycle {
    fun onCreate(args: Bundle?)
    fun onDestroy()
    fun onPause()
    fun onResume()
    fun start()
    fun stop()
}
