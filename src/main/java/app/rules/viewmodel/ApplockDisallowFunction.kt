/*
 * A function reference to AppRule.disallow, kept so it can be passed as a value.
 */
package app.rules.viewmodel

import app.recipe.AppRule
import app.recipe.disallow

val ApplockDisallowFunction = AppRule::disallow
