package app.viewmodel.child

internal suspend fun RestrictDeviceFunctionalityViewModelActor.onAllowedAppCheckedChanged(event: RestrictAppCheckedEvent) {
  // Each checkbox toggle goes to the parent channel, not the main one.
  parentActionChannel.send(
    RestrictFunctionalityStateUpdate(
      event.appId,
      event.isChecked
    )
  )
}
