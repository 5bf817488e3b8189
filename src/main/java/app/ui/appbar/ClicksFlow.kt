/*
 * Exposes a view's clicks as a Flow of Unit, with one ClickListener installed per collection and
 * cleared when collection ends.
 */
package app.ui.appbar

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

fun View.clicks(): Flow<Unit> =
    callbackFlow {
        val listener = ClickListener(this)
        setOnClickListener(listener)
        awaitClose { setOnClickListener(null) }
    }

private class ClickListener(collector: ProducerScope<Unit>) : View.OnClickListener {
    private val collector = collector
    override fun onClick(view: View?) {
        // A click callback cannot suspend, so each click is sent from a separate coroutine in the
        // producer scope.
        collector.launch {
            collector.send(Unit)
        }
    }
}
