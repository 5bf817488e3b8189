/*
 * Turns a compound button's checked-state changes into a Flow of Booleans. Each collection
 * installs a listener, optionally sends the current state first, and clears the listener when
 * collection ends.
 */
package app.ui.appbar

import android.widget.CompoundButton
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

fun CompoundButton.checkedChanges(emitInitialValue: Boolean): Flow<Boolean> =
    callbackFlow {
        val listener = CheckedChangeListener(this)
        setOnCheckedChangeListener(listener)
        if (emitInitialValue) send(isChecked)
        awaitClose {
            // Null empties the button's only listener slot, so this also removes any listener set
            // after this flow started.
            setOnCheckedChangeListener(null)
        }
    }

private class CheckedChangeListener(collector: ProducerScope<Boolean>) :
    CompoundButton.OnCheckedChangeListener {
    private val collector = collector

    /**
     * The callback cannot suspend, so each state is sent from a new coroutine in the producer
     * scope.
     */
    override fun onCheckedChanged(coBu: CompoundButton?, state: Boolean) {
        collector.launch {
            collector.send(state)
        }
    }
}
