package com.fenralio.parent.ui.location

import app.location.disambiguation.LocationsFragmentBase

/**
 * The start destination of locations_nav_graph; all behaviour comes from LocationsFragmentBase.
 */
class LocationsFragment : LocationsFragmentBase()
