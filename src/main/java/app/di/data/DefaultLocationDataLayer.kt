/*
 * Turns a child identifier and location recipes into LocationApi calls, and maps the returned
 * network JSON into data-layer models. Each method copies the identifier's base URL and token into
 * the request, plus the child id for history. Reads convert successful responses through
 * networkTransformer and return failures unchanged. Create and delete also refresh the dashboard
 * repository after the request completes.
 */
package app.di.data

import app.dashboard.data.DashboardRepository
import app.data.model.Result
import app.recipe.LocationHistory
import app.recipe.LocationResolver
import app.transform.NetworkTransformer
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.JamfLocation
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

internal class DefaultLocationDataLayer(
    private val locationApi: LocationApi,
    private val networkTransformer: NetworkTransformer,
    private val dashboardDataLayer: DashboardRepository,
): LocationDataLayer {
    override suspend fun getLocations(identifier: ChildIdentifier): Result<List<JamfLocation>> {
        val responseOrError = locationApi.fetchLocations(identifier.baseUrl, identifier.token)
        // Any location the transformer maps to null is dropped, so the list can be shorter than
        // the server's list. A Failure is returned as is.
        return when (responseOrError) {
            is Result.Success -> Result.Success(
                responseOrError.value.locations.mapNotNull { with(networkTransformer) { it.toData() } }
            )
            is Result.Failure -> responseOrError
        }
    }

    override suspend fun updateLocation(
        identifier: ChildIdentifier,
        locationId: String,
        recipe: LocationResolver
    ): Result<Unit> {
        // The recipe is resolved against the existing id, so the body describes this location.
        // Unlike create and delete, update does not refresh the dashboard.
        val bodyRecipe = recipe.resolve(locationId)
        val body = bodyRecipe.toJsonBlocking(networkTransformer)
        return locationApi.updateLocation(identifier.baseUrl, identifier.token, locationId, body)
    }

    override suspend fun getChildLocationHistory(identifier: ChildIdentifier): Result<List<LocationHistory>> {
        val responseOrError = locationApi.getChildLocationHistory(identifier.baseUrl, identifier.token, identifier.childId)
        // An entry is dropped only when its location fails to transform. An entry whose start date
        // cannot be parsed is kept, with startDate set to null.
        return when (responseOrError) {
            is Result.Success -> Result.Success(
                responseOrError.value.mapNotNull { locationHistoryJson ->
                    with(networkTransformer) { locationHistoryJson.location.toData() }?.let {
                        LocationHistory(
                            id = locationHistoryJson.id,
                            location = it,
                            startDate = try {
                                // Only a trailing .000000 is stripped before parsing with the
                                // seconds-precision pattern. A value ending HH:mm:ss.000000
                                // therefore parses. A value with other fractional digits, such as
                                // .250000, keeps them, fails the pattern, and gets a null
                                // startDate.
                                LocalDateTime.parse(
                                    locationHistoryJson.startDate.date.removeSuffix(".000000"),
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                                )
                            } catch (e: DateTimeParseException){
                                null
                            }
                        )
                    }
                }
            )
            is Result.Failure -> responseOrError
        }
    }

    override suspend fun createLocation(
        identifier: ChildIdentifier,
        recipe: LocationResolver
    ): Result<Unit> {
        // A new location has no id yet
        val bodyRecipe = recipe.resolve(null)
        val body = bodyRecipe.toJsonBlocking(networkTransformer)
        val response = locationApi.createLocation(identifier.baseUrl, identifier.token, body)
        // The refresh runs after the request whatever the outcome, including Failure, and its own
        // result is ignored. The caller still receives the create response.
        dashboardDataLayer.refresh()
        return response
    }

    override suspend fun deleteLocation(
        identifier: ChildIdentifier,
        locationId: String
    ): Result<Unit> {
        val response = locationApi.deleteLocation(identifier.baseUrl, identifier.token, locationId)
        // Same ordering as create: the dashboard is refreshed once the delete returns, and then
        // the delete's Result is passed back.
        dashboardDataLayer.refresh()
        return response
    }


}
