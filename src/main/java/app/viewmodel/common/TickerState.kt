package app.viewmodel.common

/**
 * For use in [BaseViewModelActor] implementations so that equality checks always fail and
 * [StateFlow] is always triggered
 */
data class TickerState<S>(val ticker: Long, val state: S)
