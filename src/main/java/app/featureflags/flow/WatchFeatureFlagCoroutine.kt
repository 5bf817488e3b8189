/*
 * Streams a flag's values into a producer: the current value first, then each change the store
 * reports, until the channel closes and the listener is removed.
 */
package app.featureflags.flow

import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagListener
import app.featureflags.FeatureFlagStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.runBlocking

/**
 * Use this function to watch for changes in the feature flag's state and
 * react accordingly.
 */
suspend fun <T> ProducerScope<T>.watchFeatureFlag(
  featureFlagStore: FeatureFlagStore,
  feature: FeatureFlag<T>,
) {
  send(featureFlagStore.getValue(feature))
  val listener = object : FeatureFlagListener<T>(feature) {
    override fun onChanged(newValue: T) {
      // When the buffer is full, the blocking send holds the listener's calling thread until space
      // frees.
      if (!trySend(newValue).isSuccess) {
        runBlocking {
          send(newValue)
        }
      }
    }
  }
  featureFlagStore.addListener(listener)
  awaitClose {
    featureFlagStore.removeListener(listener)
  }
}
