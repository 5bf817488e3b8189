/*
 * Turns a text field's editor actions into a Flow of values the caller chooses.
 */
package app.ui.appbar

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

fun <T> EditText.editorActions(handled: (emit: (T) -> Unit, v: TextView, id: Int, ev: KeyEvent?) -> Boolean): Flow<T> =
    callbackFlow {
        // The handler gets an emit function that sends from a new coroutine, and its Boolean
        // result tells the listener whether the action was consumed.
        setOnEditorActionListener { view, actionId, event ->
            handled({ action ->
                launch { send(action) }
            }, view, actionId, event)
        }
        awaitClose { setOnEditorActionListener(null) }
    }
