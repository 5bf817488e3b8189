/*
 * Event sink type for state scopes, adding no members.
 */
package app.state.environment

import app.debugger.input.EventSink

class StateScope : EventSink
