/*
 * Turns an edit field's text into a Flow of Strings, each holding the full text after an edit. The
 * watcher is added per collection and removed alone when collection ends, so other watchers stay
 * attached.
 */
package app.ui.appbar

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

fun EditText.textChanges(emitInitialValue: Boolean): Flow<String> = callbackFlow {
    // Null text is sent as an empty string, here and after each edit.
    if (emitInitialValue) send(text?.toString() ?: "")
    val listener = TextChangeWatcher(this)
    addTextChangedListener(listener)
    awaitClose { removeTextChangedListener(listener) }
}

private class TextChangeWatcher(private val collector: ProducerScope<String>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        collector.launch { collector.send(s?.toString() ?: "") }
    }
}
