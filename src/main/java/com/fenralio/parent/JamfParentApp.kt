/*
 * Application class that, after super.onCreate(), watches the ClearGlideCacheFlag feature flag
 * and, on each true value, clears Glide's memory cache on the main dispatcher and then its disk
 * cache on the default dispatcher; false values are dropped by the filter.
 */
package com.fenralio.parent

import app.debugger.input.InputProvider
import app.featureflags.FeatureFlagStore
import app.featureflags.observe
import app.base.ParentBaseApplication
import app.coroutines.DispatcherProvider
import app.data.model.FeatureFlag
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class JamfParentApp : ParentBaseApplication() {

    @Inject
    lateinit var settings: InputProvider

    @Inject
    lateinit var featureFlagManager: FeatureFlagStore

    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * Created on first use in onCreate, so dispatchers must be injected by then; nothing here
     * cancels it, so the collection lasts as long as the process.
     */
    private val appScope by lazy { CoroutineScope(dispatchers.getMainDispatcher()) }

    override fun onCreate() {
        super.onCreate()

        // onEach suspends through both withContext blocks, so memory is cleared before disk, and
        // the next flag value waits until both finish.
        featureFlagManager.observe(FeatureFlag.ClearGlideCacheFlag)
            .filter { it }
            .onEach {
                // We need to clean the disk cache on a background thread, and the memory on the UI thread
                withContext(dispatchers.getMainDispatcher()) {
                    Glide.get(this@JamfParentApp).clearMemory()
                }

                withContext(dispatchers.getDefaultDispatcher()) {
                    Glide.get(this@JamfParentApp).clearDiskCache()
                }
            }.launchIn(appScope)
    }
}
