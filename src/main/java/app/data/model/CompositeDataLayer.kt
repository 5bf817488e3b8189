/*
 * Merges seven data layers into one object by Kotlin interface delegation: each interface's calls
 * on the composite go straight to the matching constructor argument, and every layer also stays
 * reachable as a public property.
 */
package app.data.model

import app.child.data.ChildRepository
import app.dashboard.data.DashboardRepository
import app.data.linkchild.LinkChildDataLayer
import app.di.context.PlacesDataLayer
import app.di.data.CurrentLocationDataLayer
import app.di.data.LocationDataLayer
import app.settings.data.SettingsDataLayer

/**
 * If two of the delegated interfaces ever declare the same member, Kotlin requires an explicit
 * override in this class to pick one.
 */
class CompositeDataLayer(
    val linkChildDataLayer: LinkChildDataLayer,
    val dashboardDataLayer: DashboardRepository,
    val settingsDataLayer: SettingsDataLayer,
    val childDataLayer: ChildRepository,
    val locationDataLayer: LocationDataLayer,
    val placesDataLayer: PlacesDataLayer,
    val currentLocationDataLayer: CurrentLocationDataLayer
) : LinkChildDataLayer by linkChildDataLayer,
    DashboardRepository by dashboardDataLayer,
    SettingsDataLayer by settingsDataLayer,
    ChildRepository by childDataLayer,
    LocationDataLayer by locationDataLayer,
    PlacesDataLayer by placesDataLayer,
    CurrentLocationDataLayer by currentLocationDataLayer
