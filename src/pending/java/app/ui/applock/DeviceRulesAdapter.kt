package app.ui.applock

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.coroutines.DispatcherProvider
import app.databinding.AdapterItemDeviceRulesActionButtonBinding
import app.databinding.AdapterItemDeviceRulesNoRulesBinding
import app.databinding.AdapterItemDeviceRulesRuleBinding
import app.ui.adapter.delegate.AdapterItem
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.SwipeableHolder
import app.viewmodel.child.ActorMessage
import com.fenralio.parent.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DeviceRulesAdapter(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope
) : SealedListAdapter<ListItem.RowType, ListItem>(
    dispatchers,
    scope,
    ListItem.RowType.values().toSet(),
    SealedListAdapter.ItemDiffCallback()
) {

    /**
     * Events are emitted with no replay, so an event emitted while nothing collects `events` is
     * lost.
     */
    private val eventChannel = MutableSharedFlow<ActorMessage>()
    val events: SharedFlow<ActorMessage> = eventChannel

    /**
     * Every RowType is registered with the superclass, so each needs a holder here.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: ListItem.RowType): BaseViewHolder {
        return when (viewType) {
            ListItem.RowType.ACTION_BUTTON -> ActionButtonViewHolder(parent)
            ListItem.RowType.NO_RULES -> NoRulesViewHolder(parent)
            ListItem.RowType.RULE -> RuleRowViewHolder(parent)
        }
    }

    inner class ActionButtonViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, AdapterItemDeviceRulesActionButtonBinding::inflate) {
        override fun bind(item: AdapterItem) {
            val actionItem = (item as ListItem.ActionItem)
            val itemBinding = binding as AdapterItemDeviceRulesActionButtonBinding
            itemBinding.actionTitle.apply {
                text = actionItem.actionId
                setTextColor(context.getColor(actionItem.iconRes))
            }
            itemBinding.actionButtonContainer
                .filterClick()
                .map { actionItem }
                .onEach { eventChannel.emit(it) }
                .launchIn(scope)
        }
    }

    inner class NoRulesViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, AdapterItemDeviceRulesNoRulesBinding::inflate) {
        override fun bind(item: AdapterItem) {
            (item as ListItem.NoRulesItem)
        }
    }

    inner class RuleRowViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, AdapterItemDeviceRulesRuleBinding::inflate),
        SwipeableHolder {

        /**
         * Only swipes toward the start edge are accepted.
         */
        override val swipeFlags = ItemTouchHelper.START

        private var boundItem: ListItem.RuleItem? = null

        override fun drawSwipeBackground(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            diffX: Float,
            diffY: Float,
            actionState: Int,
            visible: Boolean
        ) {
            val itemBinding = binding as AdapterItemDeviceRulesRuleBinding
            // Only the content moves with the swipe, so the root and anything behind the content
            // stay in place.
            itemBinding.contentContainer.translationX = diffX
        }

        override fun onSwiped() {
            // Nothing is emitted if no item has been bound yet or the bound rule has no ruleId.
            boundItem?.let { item ->
                item.ruleId?.let { id ->
                    scope.launch {
                        eventChannel.emit(ActorMessage.RemoveDeviceRuleRequested(id))
                    }
                }
            }
        }

        override fun bind(item: AdapterItem) {
            (item as ListItem.RuleItem)

            val itemBinding = binding as AdapterItemDeviceRulesRuleBinding
            // A null icon leaves whatever image the view already shows.
            item.icon?.let {
                itemBinding.trailingIcon.setImageResource(it)
            }

            itemBinding.ruleTitle.text = item.name
            (item.description?.resolve(itemBinding.ruleSubtitle.context)).let { displayText ->
                if (displayText.isNullOrBlank()) {
                    // Hidden when there is no description or it resolves to blank text, so no
                    // empty line takes space.
                    itemBinding.ruleSubtitle.visibility = View.GONE
                } else {
                    itemBinding.ruleSubtitle.visibility = View.VISIBLE
                    itemBinding.ruleSubtitle.text = displayText
                }
            }

            merge(
                itemBinding.deleteIconButton
                    .filterClick()
                    .map { item },
                itemBinding.contentContainer
                    .filterClick()
                    .map { item.takeIf { item.showDeleteIcon } }
            )
                .onEach { eventChannel.emit(it) }
                .launchIn(scope)

            // A different rule was bound: drop any swipe offset and running transitions instead of animating
            if (boundItem?.ruleId != item.ruleId) {
                // A swipe leaves a translation on the recycled view; without resetting it, the new
                // rule would appear shifted.
                itemBinding.contentContainer.translationX = 0f
                TransitionManager.endTransitions(itemBinding.contentContainer)
            } else {
                // The same rule was rebound, for example on toggling edit mode, so the bounds
                // change and the delete icon's slide are animated. This must be started before the
                // visibility change below, which is what gets animated.
                TransitionManager
                    .beginDelayedTransition(
                        itemBinding.contentContainer,
                        TransitionSet()
                            .addTransition(ChangeBounds())
                            .addTransition(Slide().addTarget(itemBinding.deleteIconButton))
                            .setInterpolator(ScrollingInterpolator(AccelerateDecelerateInterpolator()))
                            .setDuration(
                                binding.root.resources.getLongForRes(R.integer.edit_animation_duration)
                            )
                    )
            }

            itemBinding.deleteIconButton.visibility = if (item.showDeleteIcon) View.VISIBLE else View.GONE
            // Assigned last on purpose: the ruleId comparison above must see the previously bound
            // item, or every bind would look like a rebind of the same rule.
            boundItem = item
        }

    }

}
