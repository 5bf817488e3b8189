package app.ui.util

import android.view.View
import android.widget.EditText
import app.ui.appbar.clicks
import app.ui.appbar.textChanges
import app.util.CoroutineUtils.debounceClicks
import kotlinx.coroutines.flow.Flow

/** Clicks on this view, a burst of taps counting once. */
fun View.throttledClickFlow(): Flow<Unit> = debounceClicks(clicks())

/** The field's text after each change the user makes. */
fun EditText.throttledContentFlow(): Flow<String> = textChanges(false)
