/*
 * Emits Unit after initialDelay milliseconds, then on a fixed period tracked against
 * System.nanoTime. A slow collector shortens the next wait rather than shifting later ticks, and a
 * tick that is missed entirely is skipped so the next one lands on a period boundary.
 */
package app.coroutines

import app.util.CoroutineUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class FixedPeriodTickerCoroutine(private val initialDelay: Long, private val period: Long) {
    suspend fun run(flowCollector: FlowCollector<Unit>) {
        var nextTime = System.nanoTime() + CoroutineUtils.toNanos(initialDelay)
        delay(initialDelay)
        flowCollector.emit(Unit)

        while (true) {
            val period = CoroutineUtils.toNanos(period)
            nextTime += period
            val now = System.nanoTime()
            var delay = nextTime - now

            if (delay < 0) {
                delay = 0
            }

            if (delay == 0L) {
                if (period != 0L) {
                    // Example: nextTime 1000 ms, now 1250 ms, period 100 ms gives delay 100 - 50 =
                    // 50 ms and nextTime 1300 ms; an exact multiple waits a full period.
                    delay = period - ((now - nextTime) % period)
                    nextTime = now + delay
                }
            }
            // nanoseconds to milliseconds
            delay(delay / 1_000_000L)
            flowCollector.emit(Unit)
        }
    }
}
