/*
 * Routes every location API call either to an in-memory canned repository or to a
 * Retrofit-generated client. The choice is made once, when the object is built, from the
 * environment provider. Each method then forwards its arguments unchanged to the chosen delegate
 * and returns that delegate's Result as is.
 */
package app.di.data

import app.data.model.AppEnvironment
import app.data.model.Result
import app.state.EnvironmentProvider
import com.fenralio.parent.model.network.GetLocationsJson
import com.fenralio.parent.model.network.JamfLocationJson
import com.fenralio.parent.model.network.LocationHistoryJson
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Both backends are supplied up front, but only the one that matches the environment is used. The
 * Retrofit instance is asked to create a client only in the production branch.
 */
internal class CannedOrLiveLocationApi(
    environmentSwitcherProvider: EnvironmentProvider<AppEnvironment>,
    cannedChildApi: InMemoryLocationRepository,
    retrofit: Retrofit
): LocationApi {
    /**
     * This runs once, in the field initializer. If the environment changes later, this instance
     * keeps its first choice, so a new instance is needed to switch. For example, an instance
     * built under CannedEnvironment sends all five methods to the in-memory repository for its
     * whole life.
     */
    private val locationApi: LocationApi = when(environmentSwitcherProvider.get()){
        AppEnvironment.CannedEnvironment -> cannedChildApi
        AppEnvironment.ProductionEnvironment -> retrofit.create(LocationApi::class.java)
    }

    @GET("parent/locations")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/locations")
    override suspend fun fetchLocations(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String
    ): Result<GetLocationsJson> {
        // The base URL and token are passed to the canned repository as well, so both backends
        // receive identical arguments and can be swapped without changing callers.
        return locationApi.fetchLocations(baseUrl, token)
    }

    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/locations/{locationId}")
    @POST("parent/locations/{locationId}")
    override suspend fun updateLocation(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String,
        @Path("locationId") locationId: String,
        @Body body: JamfLocationJson
    ): Result<Unit> {
        return locationApi.updateLocation(baseUrl, token, locationId, body)
    }

    @GET("parent/child/{childId}/location")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/child/{childId}/location")
    override suspend fun getChildLocationHistory(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String,
        @Path("childId") childId: String,
    ): Result<List<LocationHistoryJson>> {
        return locationApi.getChildLocationHistory(baseUrl, token, childId)
    }

    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/locations")
    @POST("parent/locations")
    override suspend fun createLocation(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String,
        @Body body: JamfLocationJson
    ): Result<Unit> {
        return locationApi.createLocation(baseUrl, token, body)
    }

    @DELETE("parent/locations/{locationId}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/locations/{locationId}")
    override suspend fun deleteLocation(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String,
        @Path("locationId") locationId: String
    ): Result<Unit> {
        // Whatever the delegate returns is passed back untouched. Nothing is retried, mapped or
        // logged at this level.
        return locationApi.deleteLocation(baseUrl, token, locationId)
    }
}
