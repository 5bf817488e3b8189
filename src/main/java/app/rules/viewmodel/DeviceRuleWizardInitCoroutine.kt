/*
 * Loads the child's features and rule packages in parallel within the caller's scope, reads the
 * locations feature flag meanwhile, then sends all three as a single FeaturesAndPackagesRetrieved
 * event. Nothing is sent until both loads finish, so the receiver sees one combined result.
 */
package app.rules.viewmodel

import app.data.model.FeatureFlag
import app.featureflags.FeatureFlagStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class DeviceRuleWizardInitCoroutine(
    private val viewModel: DeviceRuleWizardViewModel,
    private val featureFlagManager: FeatureFlagStore,
    private val actionChannel: SendChannel<RuleEvent>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Features and packages are loaded concurrently; features use the first non-null emission.
        val featuresDeferred = scope.async {
            viewModel.dataLayer.observeChildDetails(viewModel.childIdentifier).mapNotNull { it.value }.first()
        }

        val packagesDeferred = scope.async {
            viewModel.dataLayer.childDataLayer.getRules(viewModel.childIdentifier)
        }

        // The flag is read while both async loads are already running, so it adds no extra wait
        // after them.
        val allowLocations = featureFlagManager.getValue(FeatureFlag.LocationsFlag)

        // If observeChildDetails never emits a non-null value, first() keeps suspending and the
        // event below is never sent; an exception from either load is rethrown by its await.
        val features = featuresDeferred.await()
        val packages = packagesDeferred.await()
        actionChannel.send(
            RuleEvent.FeaturesAndPackagesRetrieved(
                features, packages,
                allowLocations
            )
        )
    }
}
