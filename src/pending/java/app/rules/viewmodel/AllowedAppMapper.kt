package app.rules.viewmodel

import com.fenralio.parent.model.datalayer.ApplockApp
import com.fenralio.parent.model.datalayer.allow

/**
 * As a function object it can be passed straight to map.
 */
object AllowedAppMapper: (ApplockApp)->ApplockApp.AllowedApp {
    override fun invoke(p1: ApplockApp) = allow(p1)
}
