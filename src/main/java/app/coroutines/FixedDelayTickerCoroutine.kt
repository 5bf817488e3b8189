/*
 * Emits Unit after initialDelay milliseconds, then again after each delay, measured from when the
 * previous emit returned.
 */
package app.coroutines

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class FixedDelayTickerCoroutine(private val initialDelay: Long, private val delay: Long) {
    suspend fun run(flowCollector: FlowCollector<Unit>) {
        delay(initialDelay)
        flowCollector.emit(Unit)

        // Loops until the coroutine is cancelled.
        while (true) {
            delay(delay)
            flowCollector.emit(Unit)
        }
    }
}
