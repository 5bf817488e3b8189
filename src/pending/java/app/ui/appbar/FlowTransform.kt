package app.ui.appbar

import kotlinx.coroutines.flow.Flow

interface FlowTransform {
    /**
     * Returns a flow with the same element type as source.
     */
    fun <T> transform(source: Flow<T>, context: d1.r.l.b): Flow<T>
}
