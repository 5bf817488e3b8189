/*
 * Serves the flag component globally by casting componentInstance to FeatureFlagComponentImpl; it
 * must be assigned before createScope or featureFlagStore runs, or reading it throws, and any
 * other binding type fails the cast.
 */
package app.featureflags.component

import app.debugger.input.EventSink
import app.featureflags.FeatureFlagComponent
import app.featureflags.FeatureFlagStore
import app.component.binding.FeatureFlagComponentImpl
import app.component.binding.ServiceBinding

object FeatureFlagComponentHolder : FeatureFlagComponent {
  lateinit var componentInstance: ServiceBinding

  override fun createScope(): EventSink {
    val registrar = componentInstance as FeatureFlagComponentImpl
    return FeatureFlagScope()
  }

  override fun featureFlagStore(): FeatureFlagStore {
    return (componentInstance as FeatureFlagComponentImpl).featureFlagStoreProvider.get()
  }
}
