package app.ui.appbar

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow

interface FlowTransform {
    /**
     * Returns a flow with the same element type as the receiver.
     */
    fun <T> Flow<T>.filterIsStateAtLeast(state: Lifecycle.State): Flow<T>
}
