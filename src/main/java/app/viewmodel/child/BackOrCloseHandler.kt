/*
 * Handles back and close touches by sending ScreenOpened on the main action channel.
 */
package app.viewmodel.child

import app.navigation.MainAction

internal class BackOrCloseHandler(private val viewModel: AppLockActor) {

    suspend fun onBackOrCloseButtonTouched() {
        viewModel.mainActionChannel.send(MainAction.ScreenOpened)
    }
}
