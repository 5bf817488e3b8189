/*
 * Declares the Retrofit endpoints for reading and changing a child's saved locations and reading
 * the child's location history. Every call sends protocol version 3 and a raw-url header that
 * names the relative path. The base URL and server token also travel as headers.
 * CannedOrLiveLocationApi implements this same interface, so a canned repository can stand behind
 * it instead of the network.
 */
package app.di.data

import app.data.model.Result
import com.fenralio.parent.model.network.GetLocationsJson
import com.fenralio.parent.model.network.JamfLocationJson
import com.fenralio.parent.model.network.LocationHistoryJson
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LocationApi {
    @GET("parent/locations")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/locations")
    suspend fun fetchLocations(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String,
    ): Result<GetLocationsJson>

    /**
     * Updates use POST to the item path, not PUT. The locationId parameter fills {locationId} in
     * the request path.
     */
    @POST("parent/locations/{locationId}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/locations/{locationId}")
    suspend fun updateLocation(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String,
        @Path("locationId") locationId: String,
        @Body body: JamfLocationJson
    ): Result<Unit>

    /**
     * Returns a plain list of history entries for one child, selected by child id rather than by
     * location id.
     */
    @GET("parent/child/{childId}/location")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/child/{childId}/location")
    suspend fun getChildLocationHistory(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String,
        @Path("childId") childId: String
    ): Result<List<LocationHistoryJson>>

    /**
     * Create posts to the collection path with no id in the URL. Only the body describes the new
     * location.
     */
    @POST("parent/locations")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/locations")
    suspend fun createLocation(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String,
        @Body body: JamfLocationJson
    ): Result<Unit>

    /**
     * Delete sends no body. The path id alone selects the location to remove.
     */
    @DELETE("parent/locations/{locationId}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/locations/{locationId}")
    suspend fun deleteLocation(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") token: String,
        @Path("locationId") locationId: String
    ): Result<Unit>
}
