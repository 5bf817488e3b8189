/*
 * Asks the main navigation channel to open the location history for the actor's child.
 */
package app.viewmodel.child

import app.navigation.MainAction

internal suspend fun deviceLocationHistoryTouchedCoroutine(actor: DeviceInfoActor) {
    actor.mainActionChannel.send(MainAction.RecipeAction.LaunchLocationHistory(actor.childIdentifier))
}
