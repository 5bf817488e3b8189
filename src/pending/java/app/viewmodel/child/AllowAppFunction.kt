/*
 * Exposes the allow conversion from ApplockApp to AllowedApp as a function object.
 */
package app.viewmodel.child

import com.fenralio.parent.model.datalayer.ApplockApp
import com.fenralio.parent.model.datalayer.allow

object AllowAppFunction : (ApplockApp) -> ApplockApp.AllowedApp by ::allow
