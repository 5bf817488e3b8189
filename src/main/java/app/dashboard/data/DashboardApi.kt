package app.dashboard.data

import app.data.model.Result
import com.fenralio.parent.model.network.FallbackDashboardItemJson
import com.fenralio.parent.model.network.FeaturesJson
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/** Provides API endpoints for dashboard & features. */
interface DashboardApi {
    /** Fetch details of server features. */
    @GET("parent/features")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/features")
    suspend fun getFeatures(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String
    ): Result<FeaturesJson>

    /** Fetch items for display on the main dashboard. */
    @GET("login/getDashboard")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: login/getDashboard")
    suspend fun getDashboard(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String
    ): Result<List<FallbackDashboardItemJson>>
}
