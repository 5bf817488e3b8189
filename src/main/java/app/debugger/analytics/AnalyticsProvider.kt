/*
 * Groups an event sink and an analytics listener behind one provider.
 */
package app.debugger.analytics

import app.debugger.input.EventSink

public interface AnalyticsProvider {
    public val recorder: EventSink

    public val listener: AnalyticsListener

    public companion object {
        public const val DEFAULT_VALUE: Int = 0
    }
}
