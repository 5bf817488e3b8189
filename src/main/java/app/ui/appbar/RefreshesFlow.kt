/*
 * Exposes each swipe-to-refresh gesture of a SwipeRefreshLayout as a Unit in a Flow. A
 * RefreshListener is installed per collection and cleared when collection ends.
 */
package app.ui.appbar

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

fun SwipeRefreshLayout.refreshes(): Flow<Unit> =
    callbackFlow {
        val listener = RefreshListener(this)
        setOnRefreshListener(listener)
        awaitClose { setOnRefreshListener(null) }
    }

private class RefreshListener(private val collector: ProducerScope<Unit>) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Sending from a launched coroutine lets the non-suspending callback return at once.
        collector.launch {
            collector.send(Unit)
        }
    }
}
