package app.dashboard.data

import app.data.model.LoadState
import app.recipe.Features
import com.fenralio.parent.model.disk.TokenDiskJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts Map<TokenDiskJson, Features> from LoadState wrapper
 *
 * Collects the upstream LoadState<Map> flow and emits only non-null values.
 */
class FeaturesMapFlow(
    private val upstream: Flow<LoadState<Map<TokenDiskJson, Features>>>
) : Flow<Map<TokenDiskJson, Features>> {
    override suspend fun collect(collector: FlowCollector<Map<TokenDiskJson, Features>>) {
        // Output is keyed by TokenDiskJson, not ChildIdentifier, so it cannot feed FeatureFlow
        // without remapping the keys.
        upstream.collect(FeaturesMapCollector(collector))
    }
}
