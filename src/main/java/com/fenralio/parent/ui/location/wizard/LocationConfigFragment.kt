package com.fenralio.parent.ui.location.wizard

import app.location.config.LocationConfigFragmentBase

/**
 * The wizard's first step (name, place, radius on the map); all behaviour comes from
 * LocationConfigFragmentBase.
 */
class LocationConfigFragment : LocationConfigFragmentBase()
