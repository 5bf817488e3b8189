/*
 * Decorates a LocationApi so that each call first runs on the wrapped API and then passes its
 * result through DelayGate. The delegate call has finished before any pause starts, so the flag
 * adds time after the response arrives rather than before the request is sent. Failures pass
 * through the gate the same way as successes, since only the finished Result is handed over.
 */
package app.di.domain

import app.data.model.Result
import app.di.data.LocationApi
import com.fenralio.parent.model.network.GetLocationsJson
import com.fenralio.parent.model.network.JamfLocationJson
import com.fenralio.parent.model.network.LocationHistoryJson

/**
 * Each method forwards its arguments unchanged, so with the flag off this class behaves exactly
 * like the delegate.
 */
class DelayedLocationApi(private val delayGate: DelayGate, private val delegateApi: LocationApi) : LocationApi {
    override suspend fun fetchLocations(baseUrl: String, authorization: String): Result<GetLocationsJson> {
        return delayGate.delayIfFeatureEnabled(delegateApi.fetchLocations(baseUrl, authorization))
    }

    override suspend fun createLocation(
        baseUrl: String,
        authorization: String,
        location: JamfLocationJson
    ): Result<Unit> {
        return delayGate.delayIfFeatureEnabled(delegateApi.createLocation(baseUrl, authorization, location))
    }

    override suspend fun deleteLocation(baseUrl: String, authorization: String, locationId: String): Result<Unit> {
        return delayGate.delayIfFeatureEnabled(delegateApi.deleteLocation(baseUrl, authorization, locationId))
    }

    override suspend fun getChildLocationHistory(
        baseUrl: String,
        authorization: String,
        childId: String
    ): Result<List<LocationHistoryJson>> {
        return delayGate.delayIfFeatureEnabled(delegateApi.getChildLocationHistory(baseUrl, authorization, childId))
    }

    override suspend fun updateLocation(
        baseUrl: String,
        authorization: String,
        locationId: String,
        location: JamfLocationJson
    ): Result<Unit> {
        return delayGate.delayIfFeatureEnabled(delegateApi.updateLocation(baseUrl, authorization, locationId, location))
    }
}
