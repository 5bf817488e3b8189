package com.fenralio.parent.ui.location.wizard

import app.location.config.LocationWizardFragmentBase

/**
 * The location wizard dialog of locations_nav_graph; all behaviour comes from
 * LocationWizardFragmentBase.
 */
class LocationWizardFragment : LocationWizardFragmentBase()
