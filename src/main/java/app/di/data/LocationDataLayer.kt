/*
 * Defines the location operations callers use with a ChildIdentifier and LocationResolver recipes,
 * in place of raw URLs, tokens and JSON. Every result comes back wrapped in Result, and history
 * entries are returned as LocationHistory.
 */
package app.di.data

import app.data.model.Result
import app.recipe.LocationHistory
import app.recipe.LocationResolver
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.JamfLocation

interface LocationDataLayer {
    suspend fun getLocations(
        identifier: ChildIdentifier,
    ): Result<List<JamfLocation>>

    suspend fun updateLocation(
        identifier: ChildIdentifier,
        locationId: String,
        recipe: LocationResolver
    ): Result<Unit>

    suspend fun getChildLocationHistory(
        identifier: ChildIdentifier
    ): Result<List<LocationHistory>>

    /**
     * Unlike updateLocation, this takes no location id, so the recipe has to describe a location
     * that does not exist yet.
     */
    suspend fun createLocation(
        identifier: ChildIdentifier,
        recipe: LocationResolver
    ): Result<Unit>

    suspend fun deleteLocation(
        identifier: ChildIdentifier,
        locationId: String
    ): Result<Unit>
}
