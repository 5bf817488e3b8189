/*
 * Loads the dashboard for one stored token and exposes the outcome as a flow. TokenUpdateBlock
 * asks the network data layer for the token's dashboard items. It splits them into location
 * support and children, and pairs the result with the token, so a caller merging several flows can
 * tell which token each result belongs to. Failures are paired the same way instead of being
 * thrown.
 */
package app.dashboard.data

import app.data.model.Result
import app.data.model.Result.Failure
import app.data.model.Result.Success
import app.dashboard.data.DefaultDashboardDataLayer.DashboardEntries
import app.dashboard.data.DefaultDashboardDataLayer.LocationSupport.LocationsSupported
import app.dashboard.data.DefaultDashboardDataLayer.LocationSupport.LocationsUnsupported
import app.recipe.DashboardItem.ChildItem
import app.recipe.DashboardItem.LocationsItem
import com.fenralio.parent.model.disk.TokenDiskJson
import kotlinx.coroutines.flow.asFlow

/* *** Simple Helper Class that loads the dashboard entries for a single token as a flow *** */
class TokenUpdateCollector(private val dataLayer: DefaultDashboardDataLayer) {
    class TokenUpdateBlock(
        private val dataLayer: DefaultDashboardDataLayer,
        private val token: TokenDiskJson
    ) {
        suspend operator fun invoke(): Pair<TokenDiskJson, Result<DashboardEntries>> {
            return when (val result =
                dataLayer.networkDataLayer.getDashboard(token.baseUrl, token.token)
            ) {
                is Success -> {
                    // If no LocationsItem is present, the result is LocationsUnsupported.
                    // Otherwise all their lists are flattened into one: two items with 2 and 3
                    // locations give LocationsSupported with 5. A single LocationsItem with an
                    // empty list still counts as supported.
                    val locations = result.value.filterIsInstance<LocationsItem>()
                    val locationSupport = if (locations.isEmpty()) {
                        LocationsUnsupported
                    } else {
                        LocationsSupported(locations.flatMap { it.locations })
                    }
                    // Children keep the order in which the network layer returned them.
                    val children = result.value.filterIsInstance<ChildItem>().map { it.child }

                    return token to Success(
                        DashboardEntries(
                            locationSupport,
                            children
                        )
                    )
                }
                is Failure -> {
                    // The Failure is passed on with its token, not converted or thrown.
                    return token to result
                }
            }
        }
    }

    /**
     * asFlow on a suspend lambda yields a cold flow that emits exactly one pair. The network call
     * runs each time the flow is collected, not when this operator is invoked.
     */
    suspend operator fun invoke(
        token: TokenDiskJson
    ) =
        suspend { TokenUpdateBlock(this.dataLayer, token)() }.asFlow()
}
