/*
 * Renders settings rows and turns their clicks into SettingsEvents. createViewHolder picks a
 * holder for each ItemType. Each holder's bind casts the item to its subclass and fills the
 * binding. For clickable rows, bind also launches a flow in scope that maps clicks to events and
 * emits them into mutableActions. Outside code observes these events only through the read-only
 * actions.
 */
package app.settings.ui

import android.graphics.Typeface
import android.view.ViewGroup
import com.fenralio.parent.R
import app.coroutines.DispatcherProvider
import app.databinding.InformationBinding
import app.databinding.RemoveItemBinding
import app.databinding.SingleTextBinding
import app.databinding.VersionBinding
import app.settings.state.SettingsEvent
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.enumListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

class SettingsAdapter(dispatchers: DispatcherProvider, scope: CoroutineScope) :
    SealedListAdapter<SettingsItem, SettingsItem.ItemType>(
        dispatchers,
        scope,
        enumListOf(SettingsItem.ItemType.values(), SettingsItem.ItemType::class.java),
        SealedListAdapter.ItemDiffCallback()
    ) {

    /**
     * A default MutableSharedFlow has no replay and no buffer. An event emitted while nothing
     * collects actions is dropped, and otherwise emit suspends until every collector has taken it.
     */
    private val mutableActions = MutableSharedFlow<SettingsEvent>()
    val actions: SharedFlow<SettingsEvent> = mutableActions

    override fun createViewHolder(parent: ViewGroup, type: SettingsItem.ItemType): BaseViewHolder<SettingsItem, *> {
        // The when is exhaustive over the enum, so adding an ItemType will not compile until it
        // has a holder here.
        return when (type) {
            SettingsItem.ItemType.SECTION_HEADER -> SectionHeaderViewHolder(parent)
            SettingsItem.ItemType.INFORMATION_BUTTON -> InformationButtonViewHolder(parent)

            SettingsItem.ItemType.TOKEN_ENTRY -> TokenEntryViewHolder(parent)
            SettingsItem.ItemType.VERSION -> VersionViewHolder(parent)
        }
    }

    inner class SectionHeaderViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder<SettingsItem, SingleTextBinding>(
        parent,
        SingleTextBinding::inflate
    ) {

        override fun bind(item: SettingsItem) {
            // The as cast throws ClassCastException if an item of another subclass reaches this
            // holder.
            val (headerText) = item as SettingsItem.SectionHeader
            binding.label.setText(headerText)
        }

    }

    inner class InformationButtonViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder<SettingsItem, InformationBinding>(
        parent,
        InformationBinding::inflate
    ) {

        override fun bind(item: SettingsItem) {
            val (nameRes, highlight) = item as SettingsItem.InformationButton
            binding.messageView.apply {
                setText(nameRes)
                // Both branches set colour and typeface, so a reused view never keeps the styling
                // of a row bound earlier.
                if (highlight) {
                    setTextColor(context.getColor(R.color.highlight_blue))
                    setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    setTextColor(context.getColor(R.color.black))
                    setTypeface(Typeface.DEFAULT)
                }
            }
            // Every bind launches a new collection in scope. Each click becomes
            // InformationButtonClicked(item.informationType) and is emitted into mutableActions.
            binding.root.clicks()
                .InformationButtonFlow(item)
                .onEach(InformationActionEmitter(mutableActions))
                .launchIn(scope)
        }
    }


    inner class TokenEntryViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder<SettingsItem, RemoveItemBinding>(
        parent,
        RemoveItemBinding::inflate
    ) {

        override fun bind(item: SettingsItem) {
            val (displayText) = item as SettingsItem.TokenEntry
            binding.displayText.setText(displayText)
            // Only actionButton clicks count. Each one becomes TokenEntryRemoveButtonTouched with
            // this item's settingsTokenEntry and is emitted into mutableActions.
            binding.actionButton.clicks()
                .TokenEntryFlow(item)
                .onEach(TokenActionEmitter(mutableActions))
                .launchIn(scope)
        }

    }

    inner class VersionViewHolder(parent: ViewGroup) : BaseViewHolder<SettingsItem, VersionBinding>(
        parent,
        VersionBinding::inflate
    ) {

        override fun bind(item: SettingsItem) {
            // version is a String, so setText shows it as is instead of looking up a resource,
            // unlike the Int headerText.
            val (version) = item as SettingsItem.VersionItem
            binding.version.setText(version)
        }

    }

}
