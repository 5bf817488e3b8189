/*
 * ApplockSet pairs a list of app identifiers with a Duration.
 */
package app.viewmodel.child

import java.time.Duration

sealed class AppLockAction {
    data class ApplockSet(val appIdentifiers: List<String>, val duration: Duration) : AppLockAction()
}
