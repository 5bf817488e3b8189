package app.recipe

/**
 * The selection state of a map.
 */
sealed class MapSelectionState {
    /**
     * These objects hold no data, so each state is a single shared instance.
     */
    object NoSelectionState: MapSelectionState()
    object ChildSelectionState: MapSelectionState()
    object DeviceSelectionState: MapSelectionState()
}
