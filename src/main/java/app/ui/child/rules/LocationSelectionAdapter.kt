/*
 * Adapter with two row kinds: a location row with a toggle switch, and a placeholder shown when
 * there are no locations. The RowType enum picks the view holder for each row. Each change of a
 * location's switch becomes a LocationChecked action carrying that row's locationId and the new
 * checked value. These actions are emitted on locationFlow, which callers collect.
 */
package app.ui.child.rules

import android.view.ViewGroup
import app.coroutines.DispatcherProvider
import app.databinding.SwitchRowBindingBase as AdapterItemRulesLocationSelectionLocationBinding
import app.databinding.ContainerBaseBinding as AdapterItemRulesLocationSelectionNoLocationsBinding
import app.rules.viewmodel.LocationSelectionAction
import app.ui.adapter.delegate.AdapterItem
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.enumListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.ui.appbar.checkedChanges

class LocationSelectionAdapter(dispatchers: DispatcherProvider, scope: CoroutineScope) :
    SealedListAdapter<LocationListItem, LocationListItem.RowType>(
        dispatchers,
        scope,
        enumListOf(LocationListItem.RowType.values(), LocationListItem.RowType::class.java),
        SealedListAdapter.ItemDiffCallback()
    ) {
    /**
     * Default shared flow, so there is no replay and no extra buffer. Emit suspends until every
     * subscriber has the value, and an event sent with no subscriber is lost.
     */
    private val locationEvents = MutableSharedFlow<LocationSelectionAction>()

    /**
     * Read-only view of locationEvents for collectors outside the adapter.
     */
    val locationFlow: SharedFlow<LocationSelectionAction> = locationEvents

    override fun createViewHolder(parent: ViewGroup, viewType: LocationListItem.RowType) =
        when (viewType) {
            LocationListItem.RowType.LOCATION -> LocationViewHolder(parent)
            LocationListItem.RowType.NO_LOCATIONS -> NoLocationsViewHolder(parent)
        }

    inner class LocationViewHolder(parent: ViewGroup) :
        BaseViewHolder<LocationListItem, AdapterItemRulesLocationSelectionLocationBinding>(parent, AdapterItemRulesLocationSelectionLocationBinding::inflate) {
        override fun bind(item: LocationListItem) {
            // Throws ClassCastException if a row of another kind is bound with the LOCATION view
            // type.
            item as LocationListItem.LocationRow
            with(binding) {
                descriptionView.text = item.title
                labelView.text = item.subtitle
                toggleSwitch.isChecked = item.isChecked
                // The switch state is set before this subscription starts, and each emission runs
                // in the adapter's scope and carries this item's locationId.
                toggleSwitch.checkedChanges(false)
                    .map { LocationSelectionAction.LocationChecked(item.locationId, it) }
                    .onEach(locationEvents::emit)
                    .launchIn(scope)
            }
        }
    }

    inner class NoLocationsViewHolder(parent: ViewGroup) :
        BaseViewHolder<LocationListItem, AdapterItemRulesLocationSelectionNoLocationsBinding>(parent, AdapterItemRulesLocationSelectionNoLocationsBinding::inflate) {
        override fun bind(item: LocationListItem) {
            item as LocationListItem.NoLocationsRow
            // currently there isn't anything to do with `item`
        }
    }
}
