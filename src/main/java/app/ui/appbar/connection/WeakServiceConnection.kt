/*
 * Forwards Custom Tabs service connect and disconnect events to a callback that is held only
 * weakly.
 */
package app.ui.appbar.connection

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

/**
 * A standard service connection that weakly references the callback.
 */
internal class WeakServiceConnection(
    connectionCallback: ServiceConnectionCallback
) : CustomTabsServiceConnection() {
    /**
     * Holding the callback weakly means this connection does not keep it alive; once it is
     * collected, events are silently dropped.
     */
    private val callbackRef = WeakReference(connectionCallback)

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        callbackRef.get()?.onConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        callbackRef.get()?.onDisconnected()
    }
}
