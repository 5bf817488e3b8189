/*
 * Declares a singleton EventSink that adds no members of its own.
 */
package app.component.noop

import app.debugger.input.EventSink

object NoopModule: EventSink {
}
