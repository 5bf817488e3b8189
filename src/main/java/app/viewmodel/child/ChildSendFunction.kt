/*
 * Wraps a RecipeEvent channel so that calling it sends the event.
 */
package app.viewmodel.child

import kotlinx.coroutines.channels.SendChannel

internal class ChildSendFunction(private val channel: SendChannel<RecipeEvent>) {

    suspend operator fun invoke(event: RecipeEvent) {
        channel.send(event)
    }
}
