/*
 * Events from a child-picker button: a touch carrying the child's identifier, a cancel and a
 * confirm.
 */
package app.location.viewmodel

import com.fenralio.parent.model.datalayer.ChildIdentifier

sealed class ChildButtonAction {
    data class ChildButtonTouched(val childIdentifier: ChildIdentifier) : ChildButtonAction()
    object CancelSelection : ChildButtonAction()
    object ConfirmSelection : ChildButtonAction()
}
