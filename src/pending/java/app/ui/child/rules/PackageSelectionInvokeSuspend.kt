/*
 * Suspends while sending PackageEvent.Submit to this actor's actions.
 */
package app.ui.child.rules

import app.rules.viewmodel.PackageEvent
import app.rules.viewmodel.PackageSelectionActor

internal suspend fun PackageSelectionActor.submitPackageSelection() {
    actions.send(PackageEvent.Submit)
}
