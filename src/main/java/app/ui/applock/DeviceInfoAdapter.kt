/*
 * Shows a device's details as a list of sealed DeviceDetailItem rows and turns taps on some rows
 * into ParentEvent values on a shared flow. createViewHolder picks one inner holder per
 * DeviceDetailItemType, and each holder's bind casts the item to the matching subtype, so an
 * item's reported type must agree with its subclass. The action button and location history
 * holders collect clicks in the adapter scope and emit them into locationChannel, which callers
 * read through locationEvents. The last-location holder drives its map through coroutine jobs in
 * that same scope, using the last bound item and a release flag to decide when to redraw.
 */
package app.ui.applock

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.coroutines.DispatcherProvider
import app.map.markers.MapClearer
import app.map.markers.MapType
import app.map.markers.MapTypeApplier
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.SealedListAdapter.ItemDiffCallback
import app.ui.adapter.delegate.enumListOf
import app.ui.appbar.clicks
import app.ui.applock.DeviceDetailItem.DeviceDetailItemType
import app.ui.util.doOnApplyWindowInsets
import app.viewmodel.child.ParentEvent
import com.fenralio.parent.R
import app.databinding.ProgressOverlayBinding as AdapterItemDeviceInfoActionButtonBinding
import app.databinding.DeviceDetailsBinding as AdapterItemDeviceInfoDetailsBinding
import app.databinding.MapViewBinding as AdapterItemDeviceInfoLastLocationBinding
import app.databinding.FrameBinding2 as AdapterItemDeviceInfoLocationHistoryBinding
import app.databinding.EmptyBinding2 as AdapterItemDeviceInfoNoReportedLocationBinding
import app.databinding.TextOnlyBinding2 as AdapterItemDeviceInfoSectionHeaderBinding
import com.fenralio.parent.ui.common.map.MapLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DeviceInfoAdapter(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope,
    private val lifecycle: Lifecycle,
) : SealedListAdapter<DeviceDetailItem, DeviceDetailItemType>(
    dispatchers = dispatchers,
    scope = scope,
    enumListOf(DeviceDetailItemType.values(), DeviceDetailItemType::class.java),
    ItemDiffCallback(),
) {

    /**
     * Built with no replay and no extra buffer, so emit suspends until each current subscriber has
     * taken the event, and an event emitted while nobody collects is lost.
     */
    private val locationChannel = MutableSharedFlow<ParentEvent>()
    /**
     * Callers only see the read-only SharedFlow type, so only this adapter's holders can emit.
     */
    val locationEvents: SharedFlow<ParentEvent> = locationChannel

    /**
     * The when is exhaustive over the enum, so adding a DeviceDetailItemType constant fails to
     * compile until it is given a holder here.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: DeviceDetailItemType): BaseViewHolder<DeviceDetailItem, *> =
        when (viewType) {
            DeviceDetailItemType.ACTION_BUTTON -> ActionButtonViewHolder(parent)
            DeviceDetailItemType.DEVICE_INFO -> DeviceDetailsViewHolder(parent)
            DeviceDetailItemType.LAST_REPORTED_LOCATION -> LastReportedLocationViewHolder(parent)
            DeviceDetailItemType.NO_REPORTED_LOCATION -> NoReportedLocationViewHolder(parent)
            DeviceDetailItemType.LOCATION_HISTORY -> LocationHistoryViewHolder(parent)
            DeviceDetailItemType.SECTION_HEADER -> SectionHeaderViewHolder(parent)
        }

    inner class SectionHeaderViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder<DeviceDetailItem, AdapterItemDeviceInfoSectionHeaderBinding>(
        parent = parent,
        AdapterItemDeviceInfoSectionHeaderBinding::inflate
    ) {
        override fun bind(item: DeviceDetailItem) {
            // Throws ClassCastException if a SECTION_HEADER row carries any other subtype; the
            // same holds for the casts in the other holders.
            item as DeviceDetailItem.SectionHeader

            binding.text.text =
                item.headerText.resolve(binding.text.context)
        }
    }

    inner class ActionButtonViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder<DeviceDetailItem, AdapterItemDeviceInfoActionButtonBinding>(
        parent = parent,
        AdapterItemDeviceInfoActionButtonBinding::inflate
    ) {
        override fun bind(item: DeviceDetailItem) {
            item as DeviceDetailItem.ActionButtonItem

            with(binding) {
                // While loading, the tint is read from the platform Material progress bar style;
                // only one attribute is requested, so it sits at index 0, and also lets the
                // TypedArray be recycled after the color list is taken but before it is returned.
                // Otherwise a fixed gray from resources is used.
                progressBar.indeterminateTintList = binding.root.context.let { context ->
                    when (item.isLoading) {
                        true -> {
                            val progressTypedArray = context.obtainStyledAttributes(android.R.style.Widget_Material_ProgressBar, intArrayOf(
                                android.R.attr.indeterminateTint
                            ))
                            progressTypedArray.getColorStateList(0).also {
                                progressTypedArray.recycle()
                            }
                        }
                        false -> {
                            ColorStateList.valueOf(context.getColor(R.color.hsl_13_gray_50))
                        }
                    }
                }
                titleView.also {
                    it.setText(item.textRes)
                    // A disabled button ignores its own colorRes and always uses text_disabled.
                    it.setTextColor(it.context.getColor(if(item.isEnabled) {
                        item.colorRes
                    } else {
                        R.color.text_disabled
                    }))
                    // INVISIBLE keeps the title's space while the spinner shows, whereas the
                    // progress container below is GONE, taking no space, when not loading.
                    it.visibility = if(item.isLoading) View.INVISIBLE else View.VISIBLE
                }
                progressContainer.visibility = if (!item.isLoading) View.GONE else View.VISIBLE

                container.isEnabled = item.isEnabled

                // Only enabled buttons get a click collector; a ClearPasscode button maps each
                // click to ClearPasscodeTouched and every other action button maps it to Refresh.
                if (item.isEnabled) {
                    val pressDetector = container.clicks().map {
                        if (item is DeviceDetailItem.ActionButtonItem.ClearPasscode) ParentEvent.ClearPasscodeTouched else ParentEvent.Refresh
                    }

                    pressDetector
                        .onEach { locationChannel.emit(it) }
                        .launchIn(scope)
                }
            }
        }
    }

    inner class DeviceDetailsViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder<DeviceDetailItem, AdapterItemDeviceInfoDetailsBinding>(
        parent = parent,
        AdapterItemDeviceInfoDetailsBinding::inflate
    ) {
        override fun bind(item: DeviceDetailItem) {
            item as DeviceDetailItem.DeviceInfo

            with(binding) {
                deviceDetailsTitle.let {
                    it.text = item.title.resolve(it.context)
                }
                deviceDetailsSubtitle.let {
                    it.text = item.subtitle
                }

                // Storage and battery are set the same way: resolved text, a color taken from a
                // resource id through the root context, and a fill percentage passed through
                // unchanged.
                deviceDetails.let {
                    it.storageDetails = item.storageDetails.resolve(it.context)
                    it.storageBarFillColor = root.context.getColor(item.storageBarColor)
                    it.storageBarFillPercentage = item.storageFillPercentage

                    it.batteryDetails = item.batteryDetails.resolve(it.context)
                    it.batteryBarFillColor = root.context.getColor(item.batteryBarColor)
                    it.batteryBarFillPercentage = item.batteryFillPercentage
                }
            }
        }
    }

    inner class LastReportedLocationViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder<DeviceDetailItem, AdapterItemDeviceInfoLastLocationBinding>(
        parent = parent,
        AdapterItemDeviceInfoLastLocationBinding::inflate
    ) {
        /**
         * Compared by equals in bind to skip redundant map work.
         */
        private var lastItem: DeviceDetailItem.LastReportedLocation? = null

        // True after release, so the next bind redraws the map even for an equal item
        private var released = false

        // Starts out completed, so the first bind is not treated as a rebind
        private var recycleJob: Job = Job().apply {
            // A completed Job reports isActive false, so the first bind computes bindingRecycled
            // as false.
            complete()
        }

        /**
         * Runs once per holder, not per bind: the map follows the adapter's lifecycle through the
         * observer, and every inset change starts a new marker job with this holder and the
         * current insets.
         */
        init {
            with(binding.mapView) {
                lifecycle.addObserver(MapLifecycleObserver(mapLifecycle = this))
                isClickable = false

                doOnApplyWindowInsets { _, windowInsets, _, _ ->
                    this@DeviceInfoAdapter.scope.launch {
                        LastReportedLocationMarkerJob(this@LastReportedLocationViewHolder, windowInsets)(this)
                    }
                }
            }
        }

        override fun bind(item: DeviceDetailItem) {
            item as DeviceDetailItem.LastReportedLocation

            // Rebinding an equal item (by equals) without a release in between leaves the map
            // untouched and does not restart the job.
            if(item != lastItem || released) {
                // Example: bind A starts a job with bindingRecycled false. Binding A again does
                // nothing. Binding B while A's job still runs gives true and cancels it. After
                // release, binding A runs again because released is set, and if the clearing job
                // is still active it counts as recycled and is cancelled.
                val bindingRecycled = recycleJob.isActive && lastItem != null
                recycleJob.cancel()

                // Kept in recycleJob so the next bind or release can cancel it before starting its
                // own work.
                recycleJob = this@DeviceInfoAdapter.scope.launch { LastReportedLocationBindJob(this@LastReportedLocationViewHolder, item, bindingRecycled)(this) }

                lastItem = item
                released = false
            }
        }

        /**
         * The bind job is cancelled before the clear starts, so a late bind cannot draw over a
         * cleared map.
         */
        override fun release() {
            cancelScope()
            recycleJob.cancel()
            released = true
            // Stored as recycleJob so a later bind can see that a clear is still pending and
            // cancel it.
            recycleJob = this@DeviceInfoAdapter.scope.launch {
                val mapView = binding.mapView
                mapView.execute(MapClearer(mapView))
                // Clearing markers and then setting the map type to NONE leaves a blank map until
                // the next bind redraws it.
                mapView.execute(MapTypeApplier(MapType.NONE))
            }
        }
    }

    inner class NoReportedLocationViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder<DeviceDetailItem, AdapterItemDeviceInfoNoReportedLocationBinding>(
        parent = parent,
        AdapterItemDeviceInfoNoReportedLocationBinding::inflate
    ) {
        /**
         * The row has nothing to fill in; the cast only checks that the item matches this view
         * type.
         */
        override fun bind(item: DeviceDetailItem) {
            item as DeviceDetailItem.NoReportedLocation
        }
    }

    inner class LocationHistoryViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder<DeviceDetailItem, AdapterItemDeviceInfoLocationHistoryBinding>(
        parent = parent,
        AdapterItemDeviceInfoLocationHistoryBinding::inflate
    ) {
        override fun bind(item: DeviceDetailItem) {
            item as DeviceDetailItem.ViewLocationHistory

            with(binding) {
                // Each bind launches a new collector in the adapter scope that forwards every
                // value this flow yields from frame clicks into locationChannel.
                val pressDetector = MappedFlow2(
                    frame.clicks(),
                )

                pressDetector
                    .onEach { locationChannel.emit(it) }
                    .launchIn(scope)
            }
        }
    }
}
