/*
 * Pairs scope creation with a provider of keyed environment values.
 */
package app.state

import app.debugger.input.EventSink

interface StateComponent<T : Keyed> {
  fun createScope(): EventSink

  fun provider(): EnvironmentProvider<T>
}
