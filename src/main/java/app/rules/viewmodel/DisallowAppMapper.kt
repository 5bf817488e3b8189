package app.rules.viewmodel

import app.recipe.AppRule
import app.recipe.disallow

/**
 * Delegates to AppRule::disallow so it can be passed as a mapping function.
 */
object DisallowAppMapper : (AppRule) -> AppRule.DisallowedApp by AppRule::disallow
