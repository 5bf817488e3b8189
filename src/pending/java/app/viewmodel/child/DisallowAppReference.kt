/*
 * Function object that turns an ApplockApp into its disallowed form through disallow.
 */
package app.viewmodel.child

import app.recipe.ApplockApp
import app.recipe.disallow

object DisallowAppReference : (ApplockApp) -> ApplockApp.DisallowedApp {
    override fun invoke(applockApp: ApplockApp) = applockApp.disallow()
}
