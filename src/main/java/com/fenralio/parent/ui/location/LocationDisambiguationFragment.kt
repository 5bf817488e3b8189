package com.fenralio.parent.ui.location

import app.location.disambiguation.LocationDisambiguationFragmentBase

/**
 * The child picker (action_to_locationDisambiguation); all behaviour comes from
 * LocationDisambiguationFragmentBase.
 */
class LocationDisambiguationFragment : LocationDisambiguationFragmentBase()
