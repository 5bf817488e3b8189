/*
 * Implements DashboardApi by forwarding every call to one of two delegates: a canned
 * implementation or a Retrofit-generated one. The delegate is picked once, when the instance is
 * built, from the environment the provider reports. Both methods pass the base URL and token
 * through untouched and return the delegate's Result as is.
 */
package app.dashboard.data

import app.data.model.AppEnvironment
import app.data.model.Result
import app.state.EnvironmentProvider
import com.fenralio.parent.model.network.FallbackDashboardItemJson
import com.fenralio.parent.model.network.FeaturesJson
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

class SwitchingDashboardApi (
    environmentSwitcherProvider: EnvironmentProvider<AppEnvironment>,
    cannedDashboardApi: CannedDashboardApi,
    retrofit: Retrofit
)  : DashboardApi {
    private val dashboardApi: DashboardApi

    /**
     * The environment is read only here, so an environment switch after construction does not
     * affect this instance; a new instance has to be built.
     */
    init {
        val environment = environmentSwitcherProvider.get()
        // The when covers both AppEnvironment cases with no else, so a new environment must be
        // added here before this compiles.
        this.dashboardApi = when (environment) {
            AppEnvironment.CannedEnvironment -> {
                cannedDashboardApi
            }
            AppEnvironment.ProductionEnvironment -> {
                retrofit.create(DashboardApi::class.java)
            }
        }
    }

    /**
     * The annotations describe the request, but this method only delegates; the delegate chosen at
     * construction decides how the call is made.
     */
    @GET("parent/features")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/features")
    override suspend fun getFeatures(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String
    ): Result<FeaturesJson> {
        return dashboardApi.getFeatures(baseUrl, token)
    }

    @GET("login/getDashboard")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: login/getDashboard")
    override suspend fun getDashboard(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String
    ): Result<List<FallbackDashboardItemJson>> {
        return dashboardApi.getDashboard(baseUrl, token)
    }
}
