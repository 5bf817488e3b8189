/*
 * Shows a list of device rules with three row kinds (action buttons, an empty placeholder and rule
 * rows) and turns taps and swipes into ActorMessage values that observers collect through events.
 * createViewHolder picks a holder for each ItemType. Each holder's bind collects its views' click
 * flows in the adapter's scope and forwards the mapped messages into one shared flow. Rule rows
 * also remember the last item they bound: rebinding the same rule animates the change, while
 * binding a different rule resets the swipe offset and any running transitions.
 */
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
import app.databinding.ActionTitleBindingBase as AdapterItemDeviceRulesActionButtonBinding
import app.databinding.EmptyBindingBase as AdapterItemDeviceRulesNoRulesBinding
import app.databinding.RuleListBaseBinding as AdapterItemDeviceRulesRuleBinding
import app.ui.adapter.delegate.enumListOf
import app.ui.appbar.clicks
import app.util.getIntegerAsLong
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
) : SealedListAdapter<ListItem, ListItem.ItemType>(
    dispatchers,
    scope,
    enumListOf(ListItem.ItemType.values(), ListItem.ItemType::class.java),
    SealedListAdapter.ItemDiffCallback()
) {

    /**
     * With no replay and no buffer, emit waits until every current collector has the message, and
     * a message sent while nothing collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<ActorMessage>()
    /**
     * Exposed read-only, so only the holders inside this adapter can emit.
     */
    val events: SharedFlow<ActorMessage> = eventChannel

    /**
     * The when has no else branch, so a new ItemType constant needs its own branch here or this
     * will not compile.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: ListItem.ItemType): BaseViewHolder<ListItem, *> {
        return when (viewType) {
            ListItem.ItemType.ACTION_BUTTON -> ActionButtonViewHolder(parent)
            ListItem.ItemType.NO_RULES -> NoRulesViewHolder(parent)
            ListItem.ItemType.RULE_ROW -> RuleRowViewHolder(parent)
        }
    }

    inner class ActionButtonViewHolder(parent: ViewGroup) :
        BaseViewHolder<ListItem, AdapterItemDeviceRulesActionButtonBinding>(parent, AdapterItemDeviceRulesActionButtonBinding::inflate) {
        override fun bind(item: ListItem) {
            // A mismatched item type fails here with a ClassCastException.
            val actionItem = (item as ListItem.ActionItem)
            val itemBinding = binding as AdapterItemDeviceRulesActionButtonBinding
            itemBinding.labelView.apply {
                setText(actionItem.actionId)
                // iconRes is read as a color resource for the label text.
                setTextColor(context.getColor(actionItem.iconRes))
            }
            // Only CreateRulesAction maps to CreateRequested; any other ActionItem maps to
            // StopRequested.
            itemBinding.container
                .clicks()
                .map { if (actionItem == ListItem.ActionItem.CreateRulesAction) ActorMessage.CreateRequested else ActorMessage.StopRequested }
                .onEach { eventChannel.emit(it) }
                .launchIn(scope)
        }
    }

    inner class NoRulesViewHolder(parent: ViewGroup) :
        BaseViewHolder<ListItem, AdapterItemDeviceRulesNoRulesBinding>(parent, AdapterItemDeviceRulesNoRulesBinding::inflate) {
        override fun bind(item: ListItem) {
            (item as ListItem.NoRules)
        }
    }

    inner class RuleRowViewHolder(parent: ViewGroup) :
        BaseViewHolder<ListItem, AdapterItemDeviceRulesRuleBinding>(parent, AdapterItemDeviceRulesRuleBinding::inflate),
        SwipeableHolder {

        /**
         * Only swipes toward the start edge are enabled.
         */
        override val swipeFlags = ItemTouchHelper.START

        /**
         * The last rule bound to this holder, or null before the first bind. bind compares against
         * it to choose between animating and resetting, and resetSwipe reads it.
         */
        private var boundItem: ListItem.RuleRow? = null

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
            // The row content follows the finger horizontally; nothing is drawn on the canvas.
            itemBinding.rootLayout.translationX = diffX
        }

        override fun resetSwipe() {
            // Sends a removal request for the bound rule. Nothing is sent if no item has been
            // bound or its ruleId is null. The emit runs in a launched coroutine because emit
            // suspends.
            boundItem?.let { item ->
                item.ruleId?.let { id ->
                    scope.launch {
                        eventChannel.emit(ActorMessage.RemoveDeviceRuleRequested(id))
                    }
                }
            }
        }

        override fun bind(item: ListItem) {
            (item as ListItem.RuleRow)

            val itemBinding = binding as AdapterItemDeviceRulesRuleBinding
            // The image is set only when icon is non-null.
            item.icon?.let {
                itemBinding.trailingIcon.setImageResource(it)
            }

            itemBinding.titleView.text = item.name
            (item.description?.resolve(itemBinding.subtitleView.context)).let { displayText ->
                if (displayText.isNullOrBlank()) {
                    // A null or blank description, such as one resolving to "  ", removes the
                    // subtitle from the layout.
                    itemBinding.subtitleView.visibility = View.GONE
                } else {
                    itemBinding.subtitleView.visibility = View.VISIBLE
                    itemBinding.subtitleView.text = displayText
                }
            }

            // Delete-icon taps and row taps both carry item.ruleId, which is passed through even
            // when it is null.
            merge(
                itemBinding.leadingIcon
                    .clicks()
                    .map { ActorMessage.RemoveDeviceRuleRequested(item.ruleId) },
                itemBinding.rootLayout
                    .clicks()
                    .map { ActorMessage.DeviceRuleTouched(item.ruleId) }
            )
                .onEach { eventChannel.emit(it) }
                .launchIn(scope)

            // A different rule was bound: drop any swipe offset and running transitions instead of animating
            if (boundItem?.ruleId != item.ruleId) {
                itemBinding.rootLayout.translationX = 0f
                TransitionManager.endTransitions(itemBinding.rootLayout)
            } else {
                // beginDelayedTransition records the layout now, so the leadingIcon visibility
                // change below must come after this call to be animated as a slide plus bounds
                // change.
                TransitionManager
                    .beginDelayedTransition(
                        itemBinding.rootLayout,
                        TransitionSet()
                            .addTransition(ChangeBounds())
                            .addTransition(Slide().addTarget(itemBinding.leadingIcon))
                            .setInterpolator(ScrollingInterpolator(AccelerateDecelerateInterpolator(), itemBinding, this, item))
                            .setDuration(
                                binding.root.resources.getIntegerAsLong(R.integer.edit_animation_duration)
                            )
                    )
            }

            itemBinding.leadingIcon.visibility = if (item.showDeleteIcon) View.VISIBLE else View.GONE
            // Stored after the comparison above, so the next bind compares against this item.
            boundItem = item
        }

    }

}
