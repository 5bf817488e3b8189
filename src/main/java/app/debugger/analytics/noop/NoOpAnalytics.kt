/*
 * Analytics provider whose recorder and listener do nothing. Each instance builds its own recorder
 * once, while every listener read returns the same shared object.
 */
package app.debugger.analytics.noop

import app.debugger.analytics.AnalyticsListener
import app.debugger.analytics.AnalyticsProvider
import app.debugger.analytics.DebuggerAnalyticsEvent
import app.debugger.input.EventSink

internal class NoOpAnalytics : AnalyticsProvider {

    override val recorder: EventSink = NoOpRecorder()
    override val listener: AnalyticsListener get() = NoOpListener
}

private class NoOpRecorder : EventSink

private object NoOpListener : AnalyticsListener {
    override fun onEvent(event: DebuggerAnalyticsEvent) {
        /* no operation */
    }
}
