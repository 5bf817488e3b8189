/*
 * Marker interface with no members, used as the recorder type for analytics.
 */
package app.debugger.input

public interface EventSink
