/*
 * Creates one FeatureFlagStoreImpl over the preferences at construction and returns that same
 * store from every featureFlagStore call, while each createScope call makes a new
 * FeatureFlagScope.
 */
package app.component.binding

import android.content.SharedPreferences
import app.debugger.input.EventSink
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagStore
import app.featureflags.FeatureFlagStoreImpl
import app.featureflags.component.FeatureFlagScope
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * The no-op flavour's feature-flag component: one store over [preferences] for the listed flags.
 */
class FeatureFlagComponentImpl(
    preferences: SharedPreferences,
    val featureFlags: List<FeatureFlag<*>>,
    marker: Any?
) : ServiceBinding {
    /**
     * InstanceFactory.create wraps the store already built here, so get never builds another.
     */
    val featureFlagStoreProvider: Provider<FeatureFlagStore> =
        InstanceFactory.create(FeatureFlagStoreImpl(preferences))

    override fun createScope(): EventSink = FeatureFlagScope()

    override fun featureFlagStore(): FeatureFlagStore = featureFlagStoreProvider.get()
}
