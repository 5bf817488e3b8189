package app.viewmodel.child

/**
 * The device rules tab's state as the child screen's edit button shows it: Loading while the
 * rules are in edit mode, Empty when they can be edited, Ready when there is nothing to edit.
 */
sealed class ChildScreenEvent {
    object Loading : ChildScreenEvent()
    object Empty : ChildScreenEvent()
    object Ready : ChildScreenEvent()
}
