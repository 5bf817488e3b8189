package app.settings.ui

import android.graphics.Typeface
import android.view.ViewGroup
import app.R
import app.coroutines.DispatcherProvider
import app.databinding.AdapterItemSettingsInformationButtonBinding
import app.databinding.AdapterItemSettingsSectionHeaderBinding
import app.databinding.AdapterItemSettingsTokenEntryBinding
import app.databinding.AdapterItemSettingsVersionBinding
import app.settings.state.SettingsEvent
import app.ui.adapter.delegate.AdapterItem
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

/**
 * Every ItemType value is passed to the base adapter, so each enum constant needs a branch in
 * createViewHolder.
 */
class SettingsAdapter(dispatchers: DispatcherProvider, scope: CoroutineScope) :
    SealedListAdapter<SettingsItem, SettingsItem.ItemType>(
        dispatchers,
        scope,
        SettingsItem.ItemType.values().filterIsInstance(SettingsItem.ItemType::class.java),
        SealedListAdapter.ItemDiffCallback()
    ) {

    /**
     * With default settings there is no replay or buffer: emit drops events while nothing collects
     * actions, and suspends until every current subscriber takes the event.
     */
    private val mutableActions = MutableSharedFlow<SettingsEvent>()
    val actions: SharedFlow<SettingsEvent> = mutableActions

    override fun createViewHolder(parent: ViewGroup, type: SettingsItem.ItemType): BaseViewHolder<*> {
        // The exhaustive when over the enum stops compiling if a new ItemType is added without a
        // view holder.
        return when (type) {
            SettingsItem.ItemType.SECTION_HEADER -> SectionHeaderViewHolder(parent)
            SettingsItem.ItemType.INFORMATION_BUTTON -> InformationButtonViewHolder(parent)

            SettingsItem.ItemType.TOKEN_ENTRY -> TokenEntryViewHolder(parent)
            SettingsItem.ItemType.VERSION -> VersionViewHolder(parent)
        }
    }

    inner class SectionHeaderViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder<AdapterItemSettingsSectionHeaderBinding>(
        parent,
        AdapterItemSettingsSectionHeaderBinding::inflate
    ) {

        override fun bind(item: AdapterItem<*>) {
            // The cast throws if an item is bound to a holder of another type. headerText is a
            // string resource id.
            val (headerText) = item as SettingsItem.SectionHeader
            binding.label.setText(headerText)
        }

    }

    inner class InformationButtonViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder<AdapterItemSettingsInformationButtonBinding>(
        parent,
        AdapterItemSettingsInformationButtonBinding::inflate
    ) {

        override fun bind(item: AdapterItem<*>) {
            val (nameRes, highlight) = item as SettingsItem.InformationButton
            binding.informationText.apply {
                setText(nameRes)
                // Both branches set colour and typeface because holders are reused. Otherwise a
                // highlighted style would carry over to a plain row.
                if (highlight) {
                    setTextColor(context.getColor(R.color.highlight_blue))
                    setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    setTextColor(context.getColor(R.color.black))
                    setTypeface(Typeface.DEFAULT)
                }
            }
            // Each click becomes an InfoButtonClicked for this bound item and is emitted into
            // actions from the adapter's scope.
            binding.informationButtonContainer.clicks()
                .InformationButtonFlow(item)
                .onEach(InformationActionEmitter(mutableActions))
                .launchIn(scope)
        }
    }


    inner class TokenEntryViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder<AdapterItemSettingsTokenEntryBinding>(
        parent,
        AdapterItemSettingsTokenEntryBinding::inflate
    ) {

        override fun bind(item: AdapterItem<*>) {
            val (displayText) = item as SettingsItem.TokenEntry
            binding.displayText.setText(displayText)
            // A remove click emits TokenRemoveButtonTouched with this item's token entry into
            // actions.
            binding.btnRemove.clicks()
                .TokenEntryFlow(item)
                .onEach(TokenActionEmitter(mutableActions))
                .launchIn(scope)
        }

    }

    inner class VersionViewHolder(parent: ViewGroup) : BaseViewHolder<AdapterItemSettingsVersionBinding>(
        parent,
        AdapterItemSettingsVersionBinding::inflate
    ) {

        override fun bind(item: AdapterItem<*>) {
            val (version) = item as SettingsItem.VersionItem
            binding.version.setText(version)
        }

    }

}
