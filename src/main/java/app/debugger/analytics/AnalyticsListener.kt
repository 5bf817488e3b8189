/*
 * Callback contract that receives debugger analytics events, one event per call.
 */
package app.debugger.analytics

public interface AnalyticsListener {
    public fun onEvent(event: DebuggerAnalyticsEvent)
}
