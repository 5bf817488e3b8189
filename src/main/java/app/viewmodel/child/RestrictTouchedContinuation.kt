/*
 * Sends the restrict-functionality navigation action with this child's identifier.
 */
package app.viewmodel.child

import app.navigation.MainAction

internal suspend fun AllowedAppsViewModelActor.onRestrictDeviceFunctionalityTouched() {
  mainActionChannel.send(
    MainAction.RecipeAction.RestrictDeviceFunctionalityTouched(
      childIdentifier
    )
  )
}
