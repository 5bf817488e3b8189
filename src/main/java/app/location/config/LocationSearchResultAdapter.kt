/*
 * Shows search rows as clickable icon-and-title rows and passes row taps on as search actions. The
 * sealed list adapter gets the single row type and a diff callback. Each bound view holder turns
 * its root view's clicks into actions through SearchResultFlow. It emits them into a shared flow
 * that callers observe through clicks.
 */
package app.location.config

import android.view.View
import android.view.ViewGroup
import app.coroutines.DispatcherProvider
import app.location.wizard.actor.LocationSearchAction
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.DiffCallback
import app.ui.adapter.delegate.SealedListAdapter
import app.databinding.IconTitleBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.adapter.delegate.enumListOf
import reactivecircus.flowbinding.android.view.clicks

class LocationSearchResultAdapter(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope,
) : SealedListAdapter<SearchRow, SearchRow.RowType>(
    dispatchers,
    scope,
    enumListOf(SearchRow.RowType.values(), SearchRow.RowType::class.java),
    object : DiffCallback<SearchRow> {

        /**
         * Rows match only when they are fully equal, so a row whose title or subtitle changes
         * counts as one removal plus one insertion.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            oldItem: SearchRow,
            newItemPosition: Int,
            newItem: SearchRow,
        ) = oldItem == newItem

        /**
         * Contents count as unchanged only when the position stays the same, so an equal item at a
         * shifted position is reported as changed.
         */
        override fun areContentsTheSame(
            oldItemPosition: Int,
            oldItem: SearchRow,
            newItemPosition: Int,
            newItem: SearchRow,
        ) = oldItemPosition == newItemPosition

        override fun getChangePayload(
            oldItemPosition: Int,
            oldItem: SearchRow,
            newItemPosition: Int,
            newItem: SearchRow,
        ): Any? {
            return null
        }
    },
) {

    // It has no replay or buffer, so emit suspends until every current subscriber takes the
    // action, and an action sent with no subscriber is dropped.
    private val mutableClicks = MutableSharedFlow<LocationSearchAction>()

    val clicks: SharedFlow<LocationSearchAction> = mutableClicks

    override fun createViewHolder(parent: ViewGroup, viewType: SearchRow.RowType) = when (viewType) {
        SearchRow.RowType.SEARCH_RESULT -> ResultViewHolder(parent)
    }

    inner class ResultViewHolder(parent: ViewGroup) :
        BaseViewHolder<SearchRow, IconTitleBinding>(parent, IconTitleBinding::inflate) {

        override fun bind(item: SearchRow) {
            val b = binding

            val iconRes = item.getIconRes()
            if (iconRes == null) {
                b.icon.visibility = View.GONE
            } else {
                b.icon.visibility = View.VISIBLE
                b.icon.setImageResource(iconRes)
            }
            b.title.text = item.getTitle().resolve(b.title.context)
            b.subtitle.text = item.getSubtitle()

            // Each tap on the row emits the action mapped from this item, and collection runs in
            // the adapter's scope.
            SearchResultFlow(b.root.clicks(), item)
                .onEach(FlowEmitFunction(mutableClicks)::invoke)
                .launchIn(scope)
        }
    }
}
