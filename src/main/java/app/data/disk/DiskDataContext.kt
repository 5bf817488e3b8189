package app.data.disk

import android.content.Context
import app.coroutines.DispatcherProvider

/**
 * Holds what is needed to read canned data from disk:
 *  - [context] - used to open raw resources.
 *  - [dispatchers] - provides the dispatcher the disk reads run on.
 */
class DiskDataContext(val context: Context, val dispatchers: DispatcherProvider)
