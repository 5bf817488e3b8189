/*
 * Forwards an allowed-app check change, its id and checked flag, to the parent action channel.
 */
package app.viewmodel.child

internal suspend fun RestrictDeviceFunctionalityViewModelActor.onAllowedAppCheckedChanged(event: AllowedAppEvent.AllowedAppCheckedChanged) {
  parentActionChannel.send(
    RestrictFunctionalityState.AllowedAppCheckedChanged(
      event.id,
      event.isChecked
    )
  )
}
