package app.ui.child.rules

import android.view.ViewGroup
import app.coroutines.DispatcherProvider
import app.databinding.AdapterItemRulesLocationSelectionLocationBinding
import app.databinding.AdapterItemRulesLocationSelectionNoLocationsBinding
import app.rules.viewmodel.LocationSelectionAction
import app.ui.adapter.delegate.AdapterItem
import app.ui.adapter.delegate.AsyncListAdapter
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.common.adapter.viewTypesOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.checkedChanges

/**
 * Each RowType value maps to one view holder, and the when in createViewHolder must cover every
 * value.
 */
class LocationSelectionAdapter(dispatchers: DispatcherProvider, scope: CoroutineScope) :
    AsyncListAdapter<LocationListItem.RowType, BaseViewHolder>(
        dispatchers,
        scope,
        viewTypesOf(LocationListItem.RowType.values(), LocationListItem.RowType::class.java),
        AsyncListAdapter.ItemDiffCallback()
    ) {
    /**
     * This flow has no replay or buffer. An event emitted while nothing collects locationFlow is
     * dropped, and emit suspends until every collector takes the event.
     */
    private val locationEvents = MutableSharedFlow<LocationSelectionAction>()

    val locationFlow: SharedFlow<LocationSelectionAction> = locationEvents

    override fun createViewHolder(parent: ViewGroup, viewType: LocationListItem.RowType) =
        when (viewType) {
            LocationListItem.RowType.LOCATION -> LocationViewHolder(parent)
            LocationListItem.RowType.NO_LOCATIONS -> NoLocationsViewHolder(parent)
        }

    inner class LocationViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, AdapterItemRulesLocationSelectionLocationBinding::inflate) {
        override fun bind(item: AdapterItem) {
            // The item must match this holder's row type, or the cast throws.
            item as LocationListItem.LocationRow
            with(binding as AdapterItemRulesLocationSelectionLocationBinding) {
                locationTitle.text = item.title
                locationSubtitle.text = item.subtitle
                // The switch state is set before the listener is attached, so this assignment is
                // not reported as a LocationChanged event.
                locationSwitch.isChecked = item.isChecked
                locationSwitch.checkedChanges()
                    .map { LocationSelectionAction.LocationChanged(item.locationId, it) }
                    .onEach(locationEvents::emit)
                    .launchIn(scope)
            }
        }
    }

    inner class NoLocationsViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, AdapterItemRulesLocationSelectionNoLocationsBinding::inflate) {
        override fun bind(item: AdapterItem) {
            item as LocationListItem.NoLocationsRow
            // currently there isn't anything to do with `item`
        }
    }
}
