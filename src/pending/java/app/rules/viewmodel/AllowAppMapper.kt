package app.rules.viewmodel

import app.recipe.ApplockApp
import app.recipe.allow

/**
 * Delegates to ApplockApp::allow so it can be passed as a mapping function.
 */
object AllowAppMapper : (ApplockApp) -> ApplockApp.AllowedApp by ApplockApp::allow
