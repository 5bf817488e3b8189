/*
 * Shows the motion step's rows as switches and turns each switch flip into a MotionCheckedChanged
 * event on items. createViewHolder maps the only view type, MOTION, to MotionViewHolder. That
 * holder fills the row from the item, then collects the switch's checked changes in the adapter
 * scope and emits them into itemsFlow for the fragment to read.
 */
package app.ui.child.rules

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.coroutines.DispatcherProvider
import app.databinding.BaseMotionItemBinding
import app.rules.viewmodel.MotionSelectionState
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.enumListOf
import app.ui.appbar.checkedChanges
import com.fenralio.parent.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** The motion step's rows: one switch per motion type, each flip sent as MotionCheckedChanged on [items]. */
class MotionSelectionAdapter(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope
) : SealedListAdapter<MotionSelectionAdapterItem, MotionSelectionAdapterItem.ItemType>(
    dispatchers,
    scope,
    enumListOf(MotionSelectionAdapterItem.ItemType.values(), MotionSelectionAdapterItem.ItemType::class.java),
    SealedListAdapter.ItemDiffCallback()
) {
    /**
     * With default settings there is no replay or buffer, so a flip emitted while nothing collects
     * items is dropped.
     */
    private val itemsFlow = MutableSharedFlow<MotionSelectionState.MotionCheckedChanged>()
    val items: SharedFlow<MotionSelectionState.MotionCheckedChanged> = itemsFlow

    override fun createViewHolder(parent: ViewGroup, viewType: MotionSelectionAdapterItem.ItemType): BaseViewHolder<MotionSelectionAdapterItem, *> =
        when (viewType) {
            // The when must cover every ItemType value, so adding one to the enum needs a holder
            // here.
            MotionSelectionAdapterItem.ItemType.MOTION -> MotionViewHolder(parent)
        }

    inner class MotionViewHolder(parent: ViewGroup) : BaseViewHolder<MotionSelectionAdapterItem, BaseMotionItemBinding>(
        parent, { inflater, root, attach -> DataBindingUtil.inflate(inflater, R.layout.adapter_item_rules_motion_selection_motion, root, attach) }
    ) {
        override fun bind(item: MotionSelectionAdapterItem) {
            binding.title.text = item.title
            binding.icon.setImageResource(item.iconRes)
            binding.toggleSwitch.isChecked = item.isChecked
            // Each bind starts a new collection in the adapter scope, not one owned by this
            // holder. The map uses the item from this bind, so turning a switch on emits
            // MotionCheckedChanged with that item's motionType and true.
            binding.toggleSwitch.checkedChanges(false)
                .map { MotionSelectionState.MotionCheckedChanged(item.motionType, it) }
                .onEach { itemsFlow.emit(it) }
                .launchIn(scope)
        }
    }
}
