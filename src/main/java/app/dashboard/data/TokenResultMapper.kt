package app.dashboard.data

import app.data.model.Result
import app.recipe.Features
import app.util.logError
import com.fenralio.parent.model.disk.TokenDiskJson

/**
 * Fetches the details for a single token and pairs the result with that token.
 * Errors are handed to the error handler before the pair is returned.
 */
internal suspend fun TokenResultMapper(
    layer: DefaultDashboardDataLayer,
    token: TokenDiskJson
): Pair<TokenDiskJson, Result<Features>> {
    val result = layer.networkDataLayer.getDeviceDetails(
        baseUrl = token.baseUrl,
        sessionToken = token.token
    )
    // Errors are logged as a side effect; the error result is still returned, paired with
    // its token.
    if (result is Result.Failure) {
        result.throwable.logError()
    }
    return Pair(
        first = token,
        second = result
    )
}
