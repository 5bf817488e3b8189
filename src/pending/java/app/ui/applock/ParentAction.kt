package app.ui.applock

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.coroutines.DispatcherProvider
import app.map.markers.MapClearer
import app.map.markers.MapType
import app.map.markers.MapTypeApplier
import app.ui.adapter.delegate.AdapterItem
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.SealedListAdapter.ItemDiffCallback
import app.viewmodel.child.ParentEvent
import com.fenralio.parent.R
import com.fenralio.parent.databinding.AdapterItemDeviceInfoActionButtonBinding
import com.fenralio.parent.databinding.AdapterItemDeviceInfoDetailsBinding
import com.fenralio.parent.databinding.AdapterItemDeviceInfoLastLocationBinding
import com.fenralio.parent.databinding.AdapterItemDeviceInfoLocationHistoryBinding
import com.fenralio.parent.databinding.AdapterItemDeviceInfoNoReportedLocationBinding
import com.fenralio.parent.databinding.AdapterItemDeviceInfoSectionHeaderBinding
import com.fenralio.parent.ui.common.map.MapLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ParentAction(
    dispatchers: DispatcherProvider,
    private val scope: CoroutineScope,
    private val lifecycle: Lifecycle,
) : SealedListAdapter<DeviceInfoItems.ViewType>(
    dispatchers = dispatchers,
    scope = scope,
    viewTypes = DeviceInfoItems.ViewType.values(),
    diff = ItemDiffCallback(),
) {

    /**
     * With the default settings there is no replay or buffer: a click emitted while nothing
     * collects locationEvents is dropped, and emit suspends until every current collector has
     * taken it.
     */
    private val locationChannel = MutableSharedFlow<ParentEvent>()
    val locationEvents: SharedFlow<ParentEvent> = locationChannel

    /**
     * The when must cover every ViewType value, so adding one to the enum needs a holder here.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: DeviceInfoItems.ViewType): BaseViewHolder =
        when (viewType) {
            DeviceInfoItems.ViewType.ACTION_BUTTON -> ActionButtonViewHolder(parent)
            DeviceInfoItems.ViewType.DEVICE_DETAILS -> DeviceDetailsViewHolder(parent)
            DeviceInfoItems.ViewType.LAST_REPORTED_LOCATION -> LastReportedLocationViewHolder(parent)
            DeviceInfoItems.ViewType.NO_REPORTED_LOCATION -> NoReportedLocationViewHolder(parent)
            DeviceInfoItems.ViewType.LOCATION_HISTORY -> LocationHistoryViewHolder(parent)
            DeviceInfoItems.ViewType.SECTION_HEADER -> SectionHeaderViewHolder(parent)
        }

    inner class SectionHeaderViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder(
        parent = parent,
        viewBindingCreator = AdapterItemDeviceInfoSectionHeaderBinding::inflate
    ) {
        override fun bind(item: AdapterItem) {
            // The cast throws if the adapter hands this holder an item of another type.
            item as DeviceInfoItems.SectionHeaderItem

            (binding as AdapterItemDeviceInfoSectionHeaderBinding).headerText.text =
                item.headerText.resolve((binding as AdapterItemDeviceInfoSectionHeaderBinding).headerText.context)
        }
    }

    inner class ActionButtonViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder(
        parent = parent,
        viewBindingCreator = AdapterItemDeviceInfoActionButtonBinding::inflate
    ) {
        override fun bind(item: AdapterItem) {
            item as DeviceInfoItems.ActionButtonItem

            with(binding as AdapterItemDeviceInfoActionButtonBinding) {
                progressBar.indeterminateTintList = binding.root.context.let { context ->
                    when (item) {
                        is DeviceInfoItems.ActionButtonLoadingItem -> {
                            // The tint comes from the platform Material progress bar style, so the
                            // loading spinner matches the default theme color.
                            val progressTypedArray = context.obtainStyledAttributes(android.R.style.Widget_Material_ProgressBar, intArrayOf(
                                android.R.attr.indeterminateTint
                            ))
                            // Index 0 is the only attribute requested, indeterminateTint. The
                            // color list is read before the TypedArray is recycled, and `also`
                            // still returns it.
                            progressTypedArray.getColorStateList(0).also {
                                progressTypedArray.recycle()
                            }
                        }
                        is DeviceInfoItems.ActionButtonEnabledItem -> {
                            ColorStateList.valueOf(context.getColor(R.color.hsl_13_gray_50))
                        }
                    }
                }
                actionTitle.also {
                    it.text = item.title
                    it.setTextColor(it.context.getColor(if(item.isLoading()) {
                        item.color
                    } else {
                        R.color.text_disabled
                    }))
                    it.visibility = if(item.isEnabled()) View.INVISIBLE else View.VISIBLE
                }
                progressBarContainer.visibility = if (!item.isEnabled()) View.GONE else View.VISIBLE

                actionButtonContainer.isEnabled = item.isLoading()

                if (item.isLoading()) {
                    val pressDetector = StateFlowMapper(
                        _flow = actionButtonContainer.clicks(),
                        originalClass = this@ActionButtonViewHolder,
                        item = item
                    )

                    // Clicks are forwarded into locationEvents on the adapter scope, not on a
                    // scope owned by this holder.
                    pressDetector
                        .onEach { locationChannel.emit(it) }
                        .launchIn(scope)
                }
            }
        }
    }

    inner class DeviceDetailsViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder(
        parent = parent,
        viewBindingCreator = AdapterItemDeviceInfoDetailsBinding::inflate
    ) {
        override fun bind(item: AdapterItem) {
            item as DeviceInfoItems.DeviceDetailsItem

            with(binding as AdapterItemDeviceInfoDetailsBinding) {
                deviceDetailsTitle.let {
                    it.text = item.title.resolve(it.context)
                }
                deviceDetailsSubtitle.let {
                    it.text = item.subtitle
                }

                deviceDetails.let {
                    it.storageDetails = item.storageDetails.resolve(it.context)
                    it.storageBarFillColor = root.context.getColor(item.storageFillColor)
                    it.storageBarFillPercentage = item.storageFillPercentage

                    it.batteryDetails = item.batteryDetails.resolve(it.context)
                    it.batteryBarFillColor = root.context.getColor(item.batteryFillColor)
                    it.batteryBarFillPercentage = item.batteryFillPercentage
                }
            }
        }
    }

    inner class LastReportedLocationViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder(
        parent = parent,
        viewBindingCreator = AdapterItemDeviceInfoLastLocationBinding::inflate
    ) {
        private var lastItem: DeviceInfoItems.LastLocationItem? = null

        // Starts out completed, so the first bind is not treated as a rebind
        private var recycleJob: Job = Job().apply {
            complete()
        }

        init {
            with((binding as AdapterItemDeviceInfoLastLocationBinding).mapView) {
                // The observer is added once per view holder, so the map follows the lifecycle
                // passed to the adapter rather than bind and release calls.
                lifecycle.addObserver(MapLifecycleObserver(mapView = this))
                // Taps on the map are not consumed by the map view.
                isClickable = false

                // The marker job is launched again on every inset pass, so markers are placed
                // using the current window insets.
                doOnApplyWindowInsets { _, windowInsets, _, _ ->
                    this@ParentAction.scope.launch {
                        lastReportedLocationMarkerJob(this@LastReportedLocationViewHolder, windowInsets)
                    }
                }
            }
        }

        override fun bind(item: AdapterItem) {
            item as DeviceInfoItems.LastLocationItem

            // Rebinding an equal item (by equals) leaves the map untouched and does not restart
            // the job.
            if(item != lastItem) {
                // True when the previous bind or release job has not finished yet and an item was
                // bound before, so the bind job knows the map may still hold the previous item's
                // state.
                val bindingRecycled = recycleJob.isActive && lastItem != null
                // Cancel before launching so only one job at a time writes to this map view.
                recycleJob.cancel()

                recycleJob = this@ParentAction.scope.launch { lastReportedLocationBindJob(this@LastReportedLocationViewHolder, item, bindingRecycled) }

                lastItem = item
            }
        }

        override fun release() {
            // The holder's own scope is cancelled before the map is cleared and its type set to
            // none.
            cancelScope()
            recycleJob.cancel()
            // The clearing job is stored in recycleJob, so a later bind cancels it if it is still
            // running and passes bindingRecycled as true.
            recycleJob = this@ParentAction.scope.launch {
                val mapView = (binding as AdapterItemDeviceInfoLastLocationBinding).mapView
                mapView.execute(MapClearer(mapView))
                mapView.execute(MapTypeApplier(MapType.NONE))
            }
        }
    }

    inner class NoReportedLocationViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder(
        parent = parent,
        viewBindingCreator = AdapterItemDeviceInfoNoReportedLocationBinding::inflate
    ) {
        override fun bind(item: AdapterItem) {
            // Only the item type is checked, because this layout shows nothing taken from the
            // item.
            item as DeviceInfoItems.NoReportedLocationItem
        }
    }

    inner class LocationHistoryViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder(
        parent = parent,
        viewBindingCreator = AdapterItemDeviceInfoLocationHistoryBinding::inflate
    ) {
        override fun bind(item: AdapterItem) {
            item as DeviceInfoItems.LocationHistoryItem

            with(binding as AdapterItemDeviceInfoLocationHistoryBinding) {
                val pressDetector = MappedFlow(
                    _flow = viewLocationHistoryContainer.clicks(),
                )

                pressDetector
                    .onEach { locationChannel.emit(it) }
                    .launchIn(scope)
            }
        }
    }
}
