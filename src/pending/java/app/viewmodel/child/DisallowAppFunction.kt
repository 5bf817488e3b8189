/*
 * Exposes the disallow conversion from ApplockApp to DisallowedApp as a function object.
 */
package app.viewmodel.child

import com.fenralio.parent.model.datalayer.ApplockApp
import com.fenralio.parent.model.datalayer.disallow

object DisallowAppFunction : (ApplockApp) -> ApplockApp.DisallowedApp by ::disallow
