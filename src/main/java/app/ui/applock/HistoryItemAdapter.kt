/*
 * Shows a location history list whose rows are either a placeholder for no previous locations or a
 * previous location with a title and an optional subtitle. The base SealedListAdapter gets every
 * row-type enum value and a diff callback. createViewHolder turns each row type into a holder, and
 * each holder inflates its own view binding through a singleton inflater function and fills it in
 * bind. Actions are offered to observers through the read-only events flow.
 */
package app.ui.applock

import android.view.LayoutInflater
import android.view.ViewGroup
import app.coroutines.DispatcherProvider
import app.databinding.FrameBinding as AdapterItemLocationHistoryNoPreviousLocationsBinding
import app.databinding.TwoTextBinding as AdapterItemLocationHistoryPreviousLocationBinding
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.enumListOf
import app.viewmodel.child.LocationHistoryAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class HistoryItemAdapter(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope
) : SealedListAdapter<LocationRow, LocationRow.RowType>(
    dispatchers,
    scope,
    enumListOf(LocationRow.RowType.values(), LocationRow.RowType::class.java),
    SealedListAdapter.ItemDiffCallback()
) {

    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the value,
     * and values sent with no subscriber are lost.
     */
    private val eventChannel = MutableSharedFlow<LocationHistoryAction>()
    /**
     * Exposed as SharedFlow so callers can collect but not emit.
     */
    val events: SharedFlow<LocationHistoryAction> = eventChannel

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: LocationRow.RowType
    ): BaseViewHolder<LocationRow, *> = when (viewType) {
        LocationRow.RowType.NO_PREVIOUS_LOCATIONS -> NoPreviousLocationViewHolder(parent)
        LocationRow.RowType.PREVIOUS_LOCATION -> PreviousLocationViewHolder(parent)
    }

    private class PreviousLocationViewHolder(parent: ViewGroup) :
        BaseViewHolder<LocationRow, AdapterItemLocationHistoryPreviousLocationBinding>(parent, PreviousLocationInflater) {

        override fun bind(item: LocationRow) {
            // Relies on view-type routing to send only PreviousLocationRow items here; any other
            // row throws ClassCastException, and after the cast item is smart-cast for the lines
            // below.
            item as LocationRow.PreviousLocationRow
            with(binding) {
                titleView.text = item.title
                // A null subtitle sets the text to null and clears the view; a present one is
                // resolved with the view's own context.
                subtitleView.text = item.subtitle?.resolve(subtitleView.context)
            }
        }

        /**
         * A single shared object is passed to the base holder as its inflate function, so no new
         * lambda is made per holder.
         */
        private object PreviousLocationInflater :
            (LayoutInflater, ViewGroup, Boolean) -> AdapterItemLocationHistoryPreviousLocationBinding {
            override fun invoke(
                inflater: LayoutInflater,
                container: ViewGroup,
                attachToRoot: Boolean
            ): AdapterItemLocationHistoryPreviousLocationBinding =
                AdapterItemLocationHistoryPreviousLocationBinding.inflate(
                    inflater,
                    container,
                    attachToRoot
                )
        }
    }

    private class NoPreviousLocationViewHolder(parent: ViewGroup) :
        BaseViewHolder<LocationRow, AdapterItemLocationHistoryNoPreviousLocationsBinding>(parent, NoPreviousLocationInflater) {

        /**
         * The placeholder row has no per-item data, so binding does nothing.
         */
        override fun bind(item: LocationRow) {
        }


        private object NoPreviousLocationInflater :
            (LayoutInflater, ViewGroup, Boolean) -> AdapterItemLocationHistoryNoPreviousLocationsBinding {
            override fun invoke(
                inflater: LayoutInflater,
                container: ViewGroup,
                attachToRoot: Boolean
            ): AdapterItemLocationHistoryNoPreviousLocationsBinding =
                AdapterItemLocationHistoryNoPreviousLocationsBinding.inflate(
                    inflater,
                    container,
                    attachToRoot
                )
        }
    }
}
