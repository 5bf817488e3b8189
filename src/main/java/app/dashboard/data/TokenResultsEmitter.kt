package app.dashboard.data

import app.data.model.Result
import app.recipe.Features
import com.fenralio.parent.model.disk.TokenDiskJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Flow emitting the details result for a single token.
 */
internal fun TokenResultsEmitter(
    layer: DefaultDashboardDataLayer,
    token: TokenDiskJson
): Flow<Pair<TokenDiskJson, Result<Features>>> = flow {
    // Emits exactly one pair and completes; the network call runs on each collection.
    emit(TokenResultMapper(layer, token))
}
