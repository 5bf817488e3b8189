/*
 * Exposes the fragment's launchDialogJob as a property, with reads and writes going straight to
 * the fragment.
 */
package app.ui.child.rules

import kotlinx.coroutines.Job

class LaunchDialogJobProperty(private val receiver: WeblockFragmentImpl) {

    var value: Job?
        get() = receiver.launchDialogJob
        set(value) {
            receiver.launchDialogJob = value
        }
}
