package app.featureflags

import app.featureflags.flow.watchFeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The flag's current value, then its value after each change.
 */
fun <T> FeatureFlagStore.observe(flag: app.data.model.FeatureFlag<T>): Flow<T> =
    callbackFlow { watchFeatureFlag(this@observe, flag.setting) }

fun FeatureFlagStore.isEnabled(flag: app.data.model.FeatureFlag<Boolean>): Boolean = getValue(flag)
