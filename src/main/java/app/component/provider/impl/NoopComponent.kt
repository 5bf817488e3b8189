/*
 * Declares a plain EventSink class that adds no members of its own.
 */
package app.component.provider.impl

import app.debugger.input.EventSink

class NoopComponent: EventSink {
}
