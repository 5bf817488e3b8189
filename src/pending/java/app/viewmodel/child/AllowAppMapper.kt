package app.viewmodel.child

import app.recipe.ApplockApp
import app.recipe.allow

/**
 * Converts an [ApplockApp] to an [ApplockApp.AllowedApp]
 */
object AllowAppMapper : (ApplockApp) -> ApplockApp.AllowedApp by { it.allow() }
