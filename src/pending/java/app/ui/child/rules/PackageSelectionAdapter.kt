package app.ui.child.rules

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.coroutines.DispatcherProvider
import app.databinding.AdapterItemRulesPackageSelectionPackageBinding
import app.rules.viewmodel.PackageEvent
import app.ui.adapter.delegate.AdapterItem
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.SealedListAdapter.ItemDiffCallback
import app.ui.child.rules.PackageSelectionItem.ItemKind
import app.util.enumSetOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

/**
 * ItemKind has a single value, so createViewHolder needs only one branch.
 */
class PackageSelectionAdapter(dispatchers: DispatcherProvider, scope: CoroutineScope) : SealedListAdapter<ItemKind>(dispatchers, scope, enumSetOf(ItemKind.values(), ItemKind::class.java), ItemDiffCallback<ItemKind>()) {

    /**
     * No replay or buffer: events emitted while nothing collects events are dropped, and emit
     * suspends until current collectors take them.
     */
    private val pendingEvents = MutableSharedFlow<PackageEvent>()
    val events: SharedFlow<PackageEvent> = pendingEvents

    override fun createViewHolder(parent: ViewGroup, type: ItemKind) = when(type) {
        ItemKind.TYPE -> ItemViewHolder(parent)
    }

    inner class ItemViewHolder(parent: ViewGroup) : BaseViewHolder(parent, AdapterItemRulesPackageSelectionPackageBinding::inflate) {

        override fun bind(item: AdapterItem) {

            item as PackageSelectionItem
            val binding = binding as AdapterItemRulesPackageSelectionPackageBinding

            binding.title.setText(item.titleRes)
            binding.packageContainer.isChecked = item.isChecked
            binding.icon.setImageResource(item.iconRes)
            binding.checkMark.isVisible = item.isChecked

            // Each bind starts a click collector in holderScope that emits PackageClicked with the
            // item bound by this call.
            binding.packageContainer.clicks().map { PackageEvent.PackageClicked(item) }.onEach(this@PackageSelectionAdapter.pendingEvents::emit).launchIn(holderScope)

        }

    }
}
