/*
 * Turns the websites step's rows into MotionSelectionAction values on one shared flow that the
 * screen collects. createViewHolder picks a holder by row type, and each holder's bind sends that
 * row's taps into the flow. A website holder remembers the row it last bound, so a finished swipe
 * can say which website to remove.
 */
package app.ui.child.rules

import android.graphics.Canvas
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.DispatcherProvider
import app.databinding.ConstraintTextBinding
import app.databinding.FrameTextBinding
import app.rules.viewmodel.MotionSelectionAction
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.SwipeableHolder
import app.ui.adapter.delegate.enumListOf
import app.ui.appbar.clicks
import com.fenralio.parent.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The websites step's rows: the add row opens the add dialog (BackRequested), a website row opens
 * it for that website (WebsiteTouched), and swiping a website row toward the start removes it.
 */
class WeblockAdapter(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope
) : SealedListAdapter<RuleRow, RuleRow.RowType>(
    dispatchers,
    scope,
    enumListOf(RuleRow.RowType.values(), RuleRow.RowType::class.java),
    SealedListAdapter.ItemDiffCallback()
) {
    /**
     * With no replay and no buffer, an action emitted while nothing collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val itemsFlow = MutableSharedFlow<MotionSelectionAction>()
    val items: SharedFlow<MotionSelectionAction> = itemsFlow

    override fun createViewHolder(parent: ViewGroup, viewType: RuleRow.RowType): BaseViewHolder<RuleRow, *> =
        when (viewType) {
            RuleRow.RowType.ADD_WEBSITE -> AddWebsiteViewHolder(parent)
            RuleRow.RowType.WEBSITE -> WebsiteViewHolder(parent)
        }

    inner class AddWebsiteViewHolder(parent: ViewGroup) : BaseViewHolder<RuleRow, FrameTextBinding>(
        parent, { inflater, root, attach -> DataBindingUtil.inflate(inflater, R.layout.adapter_item_weblock_add_website, root, attach) }
    ) {
        // The add row shows no per-item data, so the item itself is not read.
        override fun bind(item: RuleRow) {
            binding.root.clicks().map { MotionSelectionAction.BackRequested }.onEach(itemsFlow::emit).launchIn(scope)
        }
    }

    inner class WebsiteViewHolder(parent: ViewGroup) : BaseViewHolder<RuleRow, ConstraintTextBinding>(
        parent, { inflater, root, attach -> DataBindingUtil.inflate(inflater, R.layout.adapter_item_weblock_website, root, attach) }
    ), SwipeableHolder {
        // Only a swipe toward the start is offered for website rows.
        override val swipeFlags = ItemTouchHelper.START

        // Null until the first bind, so resetSwipe before any bind sends nothing.
        private var boundItem: RuleRow.WebsiteRow? = null

        override fun drawSwipeBackground(
            c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            // The row's content follows the finger and nothing is drawn on the canvas. For
            // example, a dX of -120 shifts the row 120px toward the start.
            binding.rootLayout.translationX = dX
        }

        override fun resetSwipe() {
            // resetSwipe is not a suspend function, so the emit runs in a coroutine on the
            // adapter's scope.
            boundItem?.let { scope.launch { itemsFlow.emit(MotionSelectionAction.WebsiteRemoved(it.uniqueId)) } }
        }

        override fun bind(item: RuleRow) {
            // Throws ClassCastException for any other row. createViewHolder gives this holder only
            // to WEBSITE rows.
            val website = item as RuleRow.WebsiteRow
            binding.websiteTitle.text = website.title
            binding.websiteSubtitle.text = website.url
            binding.rootLayout.clicks()
                .map { MotionSelectionAction.WebsiteTouched(website.uniqueId, website.title, website.url) }
                .onEach(itemsFlow::emit)
                .launchIn(scope)
            // A recycled holder showing another website drops the offset a swipe left on it.
            if (boundItem?.uniqueId != website.uniqueId) binding.rootLayout.translationX = 0f
            // Stored only after the offset check above, which compares against the row shown
            // before.
            boundItem = website
        }
    }
}
