package app.ticker

import app.coroutines.FixedPeriodTickerCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Makes tick flows: each collection emits Unit every [intervalMillis], first after one interval,
 * at a fixed period (TickerMode.FIXED_PERIOD).
 */
class TickerFlowFactory {
    fun create(intervalMillis: Long): Flow<Unit> = flow { FixedPeriodTickerCoroutine(intervalMillis, intervalMillis).run(this) }
}
