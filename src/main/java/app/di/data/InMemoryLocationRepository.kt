/*
 * Keeps each (orgId, deviceId) pair's location list in memory and answers every call with Success.
 * A create stamps a new string id from one shared counter. A delete filters by id. An update
 * removes the old entry with that id and appends the new one, so the updated item moves to the end
 * of the list. The history call ignores its arguments and returns whatever was last assigned to
 * locationHistory.
 */
package app.di.data

import app.data.model.Result
import app.network.serializers.Optional
import app.network.serializers.getOrNull
import com.fenralio.parent.model.network.GetLocationsJson
import com.fenralio.parent.model.network.JamfLocationJson
import com.fenralio.parent.model.network.LocationHistoryJson

internal class InMemoryLocationRepository : LocationApi {
    /**
     * The counter is shared by all keys, so ids stay unique across orgs and devices: "1", "2", and
     * so on.
     */
    private  var nextId = 1

    // Keys without stored locations read as an empty list.
    private val locationsByKey: MutableMap<Pair<String, String>, List<JamfLocationJson>> =
        mutableMapOf<Pair<String, String>, List<JamfLocationJson>>().withDefault { emptyList() }

    /**
     * Set directly from outside, and returned unchanged for any org, child or history id.
     */
    var locationHistory: List<LocationHistoryJson> = emptyList()

    override suspend fun fetchLocations(orgId: String, deviceId: String): Result<GetLocationsJson> =
        Result.Success(GetLocationsJson(locationsByKey.getValue(orgId to deviceId)))

    override suspend fun createLocation(
        orgId: String,
        deviceId: String,
        location: JamfLocationJson
    ): Result<Unit> {
        // Any id on the incoming location is replaced. For example, the first create under any key
        // stores id "1".
        locationsByKey += (orgId to deviceId) to locationsByKey.getValue(orgId to deviceId) + location.copy(id = Optional.Present(nextId.toString()))
        nextId++
        return Result.Success(Unit)
    }

    override suspend fun deleteLocation(
        orgId: String,
        deviceId: String,
        locationId: String
    ): Result<Unit> {
        // An unknown locationId leaves the list as it was, but the key is still written into the
        // map.
        locationsByKey += (orgId to deviceId) to locationsByKey.getValue(orgId to deviceId).filter { it.id.getOrNull() != locationId }
        return Result.Success(Unit)
    }

    override suspend fun getChildLocationHistory(
        orgId: String,
        childId: String,
        locationHistoryId: String
    ): Result<List<LocationHistoryJson>> = Result.Success(locationHistory)

    override suspend fun updateLocation(
        orgId: String,
        deviceId: String,
        locationId: String,
        location: JamfLocationJson
    ): Result<Unit> {
        // A mismatch throws IllegalArgumentException instead of returning a Failure.
        require(locationId == location.id.getOrNull()) { "Trying to update a location with a different id!" }
        // If nothing had that id, the location is simply added, so an update can also insert.
        locationsByKey += (orgId to deviceId) to locationsByKey.getValue(orgId to deviceId)
            .filter { it.id.getOrNull() != locationId } + location
        return Result.Success(Unit)
    }
}
