package app.location.config

import app.location.wizard.actor.LocationWizardViewModel

/**
 * Provides the location wizard view model
 */
interface WizardStateHolder {
    /**
     * Returns the concrete LocationWizardViewModel type, not a general view model.
     */
    fun getViewModel(): LocationWizardViewModel
}
