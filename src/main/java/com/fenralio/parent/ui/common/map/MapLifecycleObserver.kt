/*
 * Forwards each lifecycle event of the owner it is added to onto the wrapped MapLifecycle, one
 * call per event, so the map's calls follow the screen's lifecycle order.
 */
package com.fenralio.parent.ui.common.map

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.map.markers.MapLifecycle

class MapLifecycleObserver(val mapLifecycle: MapLifecycle) :
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // Always passes null here, so nothing from the owner is handed over at creation.
        mapLifecycle.onCreate(null)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapLifecycle.onDestroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        mapLifecycle.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        mapLifecycle.onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Start and stop go to start() and stop(), not to on-prefixed methods like the other
        // events.
        mapLifecycle.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        mapLifecycle.stop()
    }

}
