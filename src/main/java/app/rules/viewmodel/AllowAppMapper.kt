package app.rules.viewmodel

import app.recipe.AppRule
import app.recipe.allow

/**
 * Delegates to AppRule::allow so it can be passed as a mapping function.
 */
object AllowAppMapper : (AppRule) -> AppRule.AllowedApp by AppRule::allow
