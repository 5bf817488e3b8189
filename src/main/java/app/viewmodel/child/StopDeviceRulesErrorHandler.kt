package app.viewmodel.child

import app.navigation.MainAction
import app.util.toErrorMessage

/**
 * Transforms an error into its UI display representation and sends it to the owner's main action channel.
 *
 * @property error Error to display
 *
 * @property owner Owning actor
 */
internal class StopDeviceRulesErrorHandler(private val error: Throwable, private val owner: DeviceRulesActor) {

    suspend fun run() {
        // Suspends until the main action channel accepts the message. The error is shown, not
        // rethrown.
        owner.mainActionChannel.send(MainAction.ShowErrorMessage(error.toErrorMessage()))
    }
}
