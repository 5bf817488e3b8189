/*
 * Shows selectable package items in a sealed list adapter with a single view kind, and turns card
 * taps into PackageTouched events. Each bind fills the title, icon, checked state and check mark
 * from the item. It then starts collecting the card's clicks in the adapter's scope and re-emits
 * them through events, which callers observe.
 */
package app.ui.child.rules

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.coroutines.DispatcherProvider
import app.databinding.BasePackageItemBinding as AdapterItemRulesPackageSelectionPackageBinding
import app.rules.viewmodel.PackageEvent
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.SealedListAdapter.ItemDiffCallback
import app.ui.child.rules.PackageSelectionAdapterItem.ItemKind
import app.ui.adapter.delegate.enumListOf
import app.ui.adapter.delegate.AdapterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

class PackageSelectionAdapter(dispatchers: DispatcherProvider, scope: CoroutineScope) : SealedListAdapter<PackageSelectionAdapterItem, ItemKind>(dispatchers, scope, enumListOf(ItemKind.values(), ItemKind::class.java), ItemDiffCallback()) {

    /**
     * Created with no replay and no buffer. When no one is subscribed, an emitted event is
     * dropped. Otherwise emit suspends until every subscriber has taken it.
     */
    private val pendingEvents = MutableSharedFlow<PackageEvent>()
    val events: SharedFlow<PackageEvent> = pendingEvents

    /**
     * The when has a single branch and no else, so it is exhaustive only while ItemKind has just
     * PACKAGE.
     */
    override fun createViewHolder(parent: ViewGroup, type: ItemKind) = when(type) {
        ItemKind.PACKAGE -> ItemViewHolder(parent)
    }

    inner class ItemViewHolder(parent: ViewGroup) : BaseViewHolder<PackageSelectionAdapterItem, AdapterItemRulesPackageSelectionPackageBinding>(parent, AdapterItemRulesPackageSelectionPackageBinding::inflate) {

        override fun bind(item: PackageSelectionAdapterItem) {

            binding.title.setText(item.titleRes)
            binding.card.isChecked = item.isChecked
            binding.icon.setImageResource(item.iconRes)
            binding.checkMark.isVisible = item.isChecked

            // Each bind launches a new collector in the adapter's scope. A tap is mapped to the
            // packageType of the item captured in this call.
            binding.card.clicks().map { PackageEvent.PackageTouched(item.packageType) }.onEach(this@PackageSelectionAdapter.pendingEvents::emit).launchIn(scope)

        }

    }
}
