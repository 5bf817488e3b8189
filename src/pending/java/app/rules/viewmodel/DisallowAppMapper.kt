package app.rules.viewmodel

import app.recipe.ApplockApp
import app.recipe.disallow

/**
 * Delegates to ApplockApp::disallow so it can be passed as a mapping function.
 */
object DisallowAppMapper : (ApplockApp) -> ApplockApp.DisallowedApp by ApplockApp::disallow
