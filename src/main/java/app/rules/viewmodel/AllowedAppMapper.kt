/*
 * Exposes AllowedAppMapper as a function that converts an AppRule via allow().
 */
package app.rules.viewmodel

import app.recipe.AppRule
import app.recipe.allow

object AllowedAppMapper: (AppRule)->AppRule.AllowedApp {
    override fun invoke(p1: AppRule) = p1.allow()
}
