package app.recipe

import app.retro.list.RetroactiveList

/**
 * Represents a Template that holds a list of [websites].
 * [createLocationWizard] creates the Wizard for a given list of websites.
 */
interface Template {
    val websites: RetroactiveList<Website>
    /**
     * The list passed in need not be this template's own websites.
     */
    fun createLocationWizard(websites: RetroactiveList<Website>): LocationWizardViewModelProvider
}
