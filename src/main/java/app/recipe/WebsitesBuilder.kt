package app.recipe

import app.retro.list.RetroactiveList

/**
 * A rule builder's allowed websites, and a copy of the builder with others.
 */
interface WebsitesBuilder {
    val identifiableAllowedWebsites: RetroactiveList<Website>

    fun withIdentifiableAllowedWebsites(identifiableAllowedWebsites: RetroactiveList<Website>): PackageItem
}
