/*
 * Optionally holds back a network result before returning it, pausing only while the delay feature
 * flag is on; the result itself is returned unchanged.
 */
package app.di.domain

import app.data.model.FeatureFlag
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import kotlinx.coroutines.delay

class DelayGate(private val featureFlagManager: FeatureFlagStore) {
    suspend fun <T> delayIfFeatureEnabled(response: Result<T>): Result<T> {
        if (featureFlagManager.getValue(FeatureFlag.DelayNetworkFlag)) {
            delay(1_500) // Force a 1.5 seconds delay on each network response
        }
        return response
    }
}
