package app.navigation

import app.recipe.Features

/**
 * A child supports locations when its server offers the dashboard's Locations feature.
 */
fun Features?.supportsLocation(): Boolean = this?.dashboard?.contains(Features.DashboardFeature.LOCATIONS) == true
