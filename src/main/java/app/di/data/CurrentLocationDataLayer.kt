/*
 * Declares the contract for reading the device's current place and for asking that location
 * settings be resolved.
 */
package app.di.data

import app.data.model.Result
import app.location.geocode.LocationSettingsChecker
import app.recipe.Place

interface CurrentLocationDataLayer {
  suspend fun getCurrentLocation(): Result<Place>
  suspend fun requestLocationUpdate(): LocationSettingsChecker.SettingsResult
}
