/*
 * Declares how to obtain a Custom Tabs session, observe connection events and hint that a URL may
 * soon be launched.
 */
package app.ui.appbar.connection

import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsSession
import kotlinx.coroutines.flow.Flow

interface CustomTabsBridge {
    suspend fun newSession(): CustomTabsSession?

    fun connectionEvents(): Flow<Any?>

    suspend fun mayLaunch(
        url: Uri,
        extras: Bundle? = null,
        otherLikelyBundles: List<Uri>? = null
    ): Boolean
}
