/*
 * Lists two ticker scheduling modes: fixed period or fixed delay.
 */
package app.coroutines

enum class TickerMode {
    FIXED_PERIOD,
    FIXED_DELAY
}
