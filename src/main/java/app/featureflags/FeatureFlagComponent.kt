/*
 * Exposes a flag store and creates event sinks for flag scopes.
 */
package app.featureflags

import app.debugger.input.EventSink

interface FeatureFlagComponent {
  fun createScope(): EventSink

  fun featureFlagStore(): FeatureFlagStore
}
