package app.dashboard.data

import app.data.model.LoadState
import app.recipe.Features
import com.fenralio.parent.model.disk.TokenDiskJson
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts Map from LoadState wrapper
 */
class FeaturesMapCollector(
    private val downstream: FlowCollector<Map<TokenDiskJson, Features>>
) : FlowCollector<LoadState<Map<TokenDiskJson, Features>>> {
    override suspend fun emit(value: LoadState<Map<TokenDiskJson, Features>>) {
        // A null value ends this emission early, so downstream receives only non-null
        // maps.
        val map = value.value ?: return
        downstream.emit(map)
    }
}
