/*
 * package app.di.data
 */
package app.di.data

import android.location.Location
import app.data.model.Result
import app.location.geocode.CoGeocoder
import app.location.geocode.LocationSettingsChecker
import app.recipe.Coordinate
import app.recipe.Place
import app.util.awaitCancellableTask
import app.util.toFailure
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.fenralio.parent.data.location.GettingLocationFailedException
import java.util.Locale
import java.util.concurrent.CancellationException

class DefaultCurrentLocationDataLayer(
  private val coLocation: LocationSettingsChecker,
  private val coGeocoder: CoGeocoder,
  private val lazyFusedLocationProviderClient: Lazy<FusedLocationProviderClient>
) : CurrentLocationDataLayer {
  /**
   * Makes one high-accuracy fix, then reverse-geocodes it into a Place. Thrown errors become
   * Failure results, and a null fix becomes GettingLocationFailedException. A missing address
   * still succeeds, with an empty address string.
   */
  override suspend fun getCurrentLocation(): Result<Place> {
    val location = try {
      // Builds the location task for the token handed in, so the request can be cancelled.
      val taskCreator: suspend (CancellationToken) -> Task<Location?> = { cancellationToken ->
        val locationProvider = lazyFusedLocationProviderClient.value
        locationProvider.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationToken)
      }
      // Each call reads the lazy client, so the FusedLocationProviderClient is first created by
      // the first location request.
      awaitCancellableTask(taskCreator)
    } catch (t: CancellationException) {
      // This rethrow must stay ahead of the Throwable catch, or coroutine cancellation would turn
      // into a Failure result.
      throw t
    } catch (t: Throwable) {
      return t.toFailure()
    }
    // The provider may return no fix, so null is reported as a failure before geocoding is
    // attempted.
    if (location == null) return Result.Failure(GettingLocationFailedException())
    val address = try {
      coGeocoder.getAddressFromLocation(location, Locale.getDefault())
    } catch (t: CancellationException) {
      throw t
    } catch (t: Throwable) {
      return t.toFailure()
    }
    // Address lines are joined in index order. For example, maxAddressLineIndex 1 gives "line0,
    // line1". Android's index of -1 gives an empty range and so "".
    return Result.Success(
      Place(
        address = if (address != null) {
          (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
        } else {
          ""
        },
        coordinate = Coordinate(latitude = location.latitude, longitude = location.longitude)
      )
    )
  }

  override suspend fun requestLocationUpdate(): LocationSettingsChecker.SettingsResult {
    // Asks the settings checker to meet the needs of a high-accuracy request at a 5000 ms
    // interval, and returns its verdict unchanged.
    return coLocation.resolveSettings(
      settingsRequest = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setInterval(5000)
    )
  }
}
