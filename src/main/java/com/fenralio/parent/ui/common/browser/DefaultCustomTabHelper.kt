/*
 * Picks an installed browser package that exports a custom-tabs service, binds to it while the
 * activity is started, and hands out a session made from the connected client. The lifecycle
 * observer is attached only while connectionEvents has collectors, and is detached with an unbind
 * once none remain. After a bind, onConnected pushes the client into clientChannel, and the init
 * pipeline turns it into a session in sessionChannel. mayLaunch and newSession suspend on that
 * session. onStop, onDisconnected and loss of collectors clear both replay caches, so callers wait
 * for the next connection instead of reusing a stale client.
 */
package com.fenralio.parent.ui.common.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.appbar.connection.CustomTabsBridge
import app.ui.appbar.connection.ServiceConnectionCallback
import app.ui.appbar.connection.WeakServiceConnection
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Detects and binds to connections to custom tab providers.
 */
class DefaultCustomTabHelper(private val activity: FragmentActivity) : CustomTabsBridge, ServiceConnectionCallback {

    /**
     * Cached choice of provider; while it stays null the whole lookup runs again on every onStart.
     */
    private var browserPackage: String? = null

    /**
     * replay = 1 with DROP_OLDEST keeps only the latest value, so tryEmit in onConnected never
     * suspends or fails and late collectors still see the current client or session.
     */
    private val clientChannel = MutableSharedFlow<CustomTabsClient>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val sessionChannel = MutableSharedFlow<CustomTabsSession>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Has no replay; only its subscriptionCount is used here, to decide when the lifecycle
     * observer is attached.
     */
    private val connectionState = MutableSharedFlow<Int>()

    /**
     * Held so disconnect can unbind; it is null whenever no binding is active.
     */
    private var serviceConnection: WeakServiceConnection? = null

    private val observer = object : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            if (browserPackage == null) {
                val packageManager = activity.packageManager
                // A plain https URL, used to list the apps that handle generic web links.
                val vsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"))

                // Get default VIEW intent handler
                val info = packageManager.resolveActivity(vsIntent, 0)
                val defaultViewHandler = info?.activityInfo?.packageName

                // Get all apps that can handle VIEW intents.
                val packagesSupportingCustomTabs: MutableList<String> = mutableListOf()
                // With flag 0 this returns every activity matching the intent, not just the
                // default one.
                val resolvedActivityList = packageManager.queryIntentActivities(vsIntent, 0)

                for (info_ in resolvedActivityList) {
                    val serviceIntent = Intent()
                    serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                    serviceIntent.setPackage(info_.activityInfo.packageName)
                    // A handler counts only if its package also resolves a service for
                    // ACTION_CUSTOM_TABS_CONNECTION.
                    if (packageManager.resolveService(serviceIntent, 0) != null) {
                        packagesSupportingCustomTabs.add(info_.activityInfo.packageName)
                    }
                }

                // Example: with exactly one supporting package it wins. With several, the default
                // handler wins only if no specialized handler exists, then the listed Chrome
                // packages are tried in order, else null.
                browserPackage = when {
                    packagesSupportingCustomTabs.isEmpty() -> null
                    packagesSupportingCustomTabs.size == 1 -> packagesSupportingCustomTabs[0]
                    else -> {
                        // If default VIEW intent handler is in the list and no app has a
                        // specialized handler for the intent, return it.
                        val defaultViewHandlerInList = !defaultViewHandler.isNullOrEmpty() &&
                            !hasSpecializedHandlerIntents(activity, vsIntent) &&
                            packagesSupportingCustomTabs.contains(defaultViewHandler)

                        if (defaultViewHandlerInList) {
                            defaultViewHandler
                        } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                            "com.android.chrome"
                        } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                            "com.chrome.beta"
                        } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                            "com.chrome.dev"
                        } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                            "com.google.android.apps.chrome"
                        } else {
                            null
                        }
                    }
                }
            }

            // Local copy so the mutable property can be smart-cast to non-null.
            val browserPackage = browserPackage

            if (browserPackage != null) {

                // Bind to service
                val connection = WeakServiceConnection(this@DefaultCustomTabHelper)
                // The result arrives later through onConnected or onDisconnected on this helper,
                // via the weak connection.
                CustomTabsClient.bindCustomTabsService(activity, browserPackage, connection)

                serviceConnection = connection
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            // Unbinding on stop limits the binding to the started period; the next onStart rebinds
            // with the cached package.
            disconnect(this@DefaultCustomTabHelper)
        }
    }

    // True if some activity declares an intent filter with data authorities and paths for the intent.
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers.isNotEmpty()) {
                for (resolveInfo in handlers) {
                    val filter = resolveInfo.filter
                    if (filter == null) {
                        continue
                    }
                    // A filter is specialized only when it declares both data authorities and data
                    // paths; missing either skips it.
                    if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                        continue
                    }
                    if (resolveInfo.activityInfo == null) {
                        continue
                    }
                    return true
                }
            }
        } catch (e: RuntimeException) {
            // Any RuntimeException from the package manager is logged and the method falls through
            // to false.
            e.printStackTrace()
        }
        return false
    }

    init {
        // Observe the activity lifecycle only while someone listens to connection events.
        connectionState
            .subscriptionCount
            .map { it > 0 }
            .distinctUntilChanged()
            .onEach { connected ->
                if (connected) {
                    // The first collector starts the observer; if the activity is already started
                    // it receives onStart at once and binds.
                    activity.lifecycle.addObserver(observer)
                } else {
                    activity.lifecycle.removeObserver(observer)
                    // With no collectors left, an active binding is dropped right away instead of
                    // waiting for onStop.
                    disconnect(this@DefaultCustomTabHelper)
                }
            }
            .launchIn(activity.lifecycleScope)
        // Each new client yields one session via newSession(null); a null session is filtered out,
        // so waiters keep waiting.
        clientChannel
            .map { it.newSession(null) }
            .filterNotNull()
            .onEach(sessionChannel::emit)
            .launchIn(activity.lifecycleScope)
    }

    /**
     * Suspends until a session exists. Each extra URI is wrapped in its own Bundle under KEY_URL.
     */
    override suspend fun mayLaunch(url: Uri, extras: Bundle?, otherLikelyBundles: List<Uri>?): Boolean {
        return sessionChannel
            .first()
            .mayLaunchUrl(
                url,
                extras,
                otherLikelyBundles?.map { bundleOf(CustomTabsService.KEY_URL to it) }
            )
    }

    override fun connectionEvents(): Flow<Int> {
        return connectionState
            .asSharedFlow()
    }

    /**
     * This check reads the cached package, which is still null before the first onStart lookup.
     */
    override suspend fun newSession(): CustomTabsSession? {
        // With no custom-tabs provider found there is no session; the intent then opens in the browser.
        if (browserPackage == null) return null
        return sessionChannel
            .first()
    }

    override fun onConnected(client: CustomTabsClient) {
        // The old session is cleared before the new client is published, so first() cannot return
        // a session tied to the previous client.
        sessionChannel.resetReplayCache()
        clientChannel.tryEmit(client)
        client.warmup(0L)
    }

    override fun onDisconnected() {
        clientChannel.resetReplayCache()
        sessionChannel.resetReplayCache()
    }

    /**
     * Unbinds from the custom tab service.
     */
    private fun disconnect(helper: DefaultCustomTabHelper) {
        // Caches are cleared first, so no new caller picks up a session from the connection being
        // torn down.
        helper.clientChannel.resetReplayCache()
        helper.sessionChannel.resetReplayCache()
        val connection = helper.serviceConnection
        if (connection != null) {
            helper.activity.unbindService(connection)
        }
        // Nulling the field stops a later call, such as onStop after the collectors are gone, from
        // unbinding the same connection twice.
        helper.serviceConnection = null
    }
}
