/*
 * Declares a timer contract that accepts a Duration and can be cancelled.
 */
package app.ui.applock

import java.time.Duration

interface LocationTimer {
    fun setDuration(duration: Duration)
    fun cancel()
}
