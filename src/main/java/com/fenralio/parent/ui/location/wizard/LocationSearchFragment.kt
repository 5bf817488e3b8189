package com.fenralio.parent.ui.location.wizard

import app.location.config.LocationSearchFragmentBase

/**
 * The wizard's place search step (current location and matching places); all behaviour comes
 * from LocationSearchFragmentBase.
 */
class LocationSearchFragment : LocationSearchFragmentBase()
