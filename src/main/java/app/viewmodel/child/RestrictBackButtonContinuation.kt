/*
 * Done and back touches both send the screen-opened main action.
 */
package app.viewmodel.child

import app.navigation.MainAction

internal suspend fun RestrictDeviceFunctionalityViewModelActor.onDoneOrBackButtonTouched() {
  mainActionChannel.send(MainAction.ScreenOpened)
}
