package app.sync.analytics

import app.debugger.analytics.AnalyticsListener
import app.debugger.analytics.DebuggerAnalyticsEvent
import io.sentry.core.Sentry
import io.sentry.core.SentryEvent
import io.sentry.core.SentryLevel
import io.sentry.core.protocol.Message

/**
 * Event reporter for analytics messages that sends them to Sentry and also delegates
 * directly to an event transcriber.
 */
class AnalyticsReporter(private val analyticsTranscriber: AnalyticsListener) {

    /**
     * Report an [AnalyticsEvent].
     */
    fun report(analyticsMessage: AnalyticsEvent) {
        // A fresh event is built on every report, so tags from one message never carry over to the
        // next.
        val event = SentryEvent()

        // Set the event name as the message.
        event.message = Message().apply { message = analyticsMessage.eventName }

        // Set Sentry level.
        event.level = SentryLevel.INFO

        // Add the parameters as tags.
        for ((key, value) in analyticsMessage.params) {
            // Map keys are unique, so each parameter sets a distinct tag. An empty map leaves the
            // event untagged.
            event.setTag(key, value)
        }

        // Send to Sentry.
        Sentry.captureEvent(event)

        // Delegate to the transcriber.
        analyticsTranscriber.onEvent(
            DebuggerAnalyticsEvent(analyticsMessage.eventName, analyticsMessage.params, null, null, null))
    }
}
