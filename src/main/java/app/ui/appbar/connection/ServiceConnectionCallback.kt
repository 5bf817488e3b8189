/*
 * Receives connect and disconnect notifications for a Custom Tabs service client.
 */
package app.ui.appbar.connection

import androidx.browser.customtabs.CustomTabsClient

internal interface ServiceConnectionCallback {
    fun onConnected(client: CustomTabsClient)
    fun onDisconnected()
}
