/*
 * Decorates a DashboardApi so the feature list and dashboard items are fetched from the wrapped
 * api, then returned through the DelayGate with the same Result type.
 */
package app.di.domain

import app.dashboard.data.DashboardApi
import app.data.model.Result
import com.fenralio.parent.model.network.FallbackDashboardItemJson
import com.fenralio.parent.model.network.FeaturesJson

class DelayableDashboardApi(val delayer: DelayGate, val api: DashboardApi) : DashboardApi {
    override suspend fun getFeatures(token: String, baseUrl: String): Result<FeaturesJson> = delayer.delayIfFeatureEnabled(api.getFeatures(token, baseUrl))
    override suspend fun getDashboard(token: String, baseUrl: String): Result<List<FallbackDashboardItemJson>> = delayer.delayIfFeatureEnabled(api.getDashboard(token, baseUrl))
}
