/*
 * Lists location rows and a no-locations row in a RecyclerView and reports row events through one
 * shared flow. Each RowType picks its view holder. Location rows pass taps and swipes to events as
 * DisambiguationAction values, launched in the adapter's scope. The swipe offset lives on the
 * row's root view, and it is cleared only when a different location is bound.
 */
package app.location.disambiguation

import android.graphics.Canvas
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.DispatcherProvider
import app.databinding.EmptyBinding
import app.databinding.AdapterItemLocationsLocationBinding
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.SealedListAdapter.ItemDiffCallback
import app.ui.adapter.delegate.SwipeableHolder
import app.ui.adapter.delegate.enumListOf
import reactivecircus.flowbinding.android.view.clicks
import app.location.viewmodel.DisambiguationAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LocationsAdapter(dispatchers: DispatcherProvider, scope: CoroutineScope) : SealedListAdapter<LocationRowBase, LocationRowBase.RowType>(
    dispatchers,
    scope,
    enumListOf(LocationRowBase.RowType.values(), LocationRowBase.RowType::class.java),
    ItemDiffCallback()
) {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<DisambiguationAction>()
    val events: SharedFlow<DisambiguationAction> = _events

   /**
    * The when covers both RowType values, so no fallback branch is needed.
    */
   override fun createViewHolder(
        parent: ViewGroup,
        viewType: LocationRowBase.RowType
    ) = when (viewType) {
        LocationRowBase.RowType.NO_LOCATIONS -> NoLocationsViewHolder(parent)
        LocationRowBase.RowType.LOCATION -> LocationViewHolder(parent)
    }

    /* View Holders */

    inner class LocationViewHolder(parent: ViewGroup) :
        BaseViewHolder<LocationRowBase.LocationRow, AdapterItemLocationsLocationBinding>(parent, LocationViewHolderInflater),
        SwipeableHolder {

        /**
         * Only a swipe toward the start edge is allowed.
         */
        override val swipeFlags = ItemTouchHelper.START

        private var lastItem: LocationRowBase.LocationRow? = null

        override fun drawSwipeBackground(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // The row itself follows the finger, and nothing is drawn behind it.
            binding.rootLayout.translationX = dX
        }

        /**
         * Asks to remove the last bound location; if nothing has been bound yet, lastItem is null
         * and nothing is emitted.
         */
        override fun resetSwipe() {
            lastItem?.locationId?.let {
                scope.launch {
                    _events.emit(DisambiguationAction.RemoveLocationRequested(it))
                }
            }
        }

        override fun bind(dataItem: LocationRowBase.LocationRow) = with(binding) {
            titleView.text = dataItem.title
            subtitleView.text = dataItem.subtitle

            // Each tap becomes LocationTouched carrying the id captured at this bind, for example
            // 7 if the row showed location 7.
            rootLayout.clicks()
                .map { DisambiguationAction.LocationTouched(dataItem.locationId) }
                .onEach(_events::emit)
                .launchIn(scope)

            // Rebinding the same location keeps any swipe offset; a different location starts
            // unshifted.
            if (lastItem?.locationId != dataItem.locationId) rootLayout.translationX = 0f
            lastItem = dataItem
        }
    }

    inner class NoLocationsViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder<LocationRowBase.NoLocationsRow, EmptyBinding>(parent, NoLocationsInflater) {
        /**
         * The empty layout has nothing to fill.
         */
        override fun bind(dataItem: LocationRowBase.NoLocationsRow) = Unit
    }
}
