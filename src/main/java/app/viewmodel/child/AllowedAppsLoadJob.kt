/*
 * Each call to run sends one Refreshing action into the supplied channel.
 */
package app.viewmodel.child

import kotlinx.coroutines.channels.SendChannel

class AllowedAppsLoadJob(private val channel: SendChannel<ScreenAction>) {
    suspend fun run() = channel.send(ScreenAction.Refreshing)
}
