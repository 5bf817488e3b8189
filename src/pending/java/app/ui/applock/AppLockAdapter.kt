package app.ui.applock

import android.view.View
import android.view.ViewGroup
import app.coroutines.DispatcherProvider
import app.ui.adapter.delegate.AdapterItem
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import com.bumptech.glide.Glide
import com.fenralio.parent.databinding.AdapterItemApplockAppBinding
import com.fenralio.parent.databinding.AdapterItemApplockDescriptionBinding
import com.fenralio.parent.databinding.AdapterItemApplockSectionHeaderBinding
import com.fenralio.parent.databinding.AdapterItemApplockSetDurationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class AppLockAdapter(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope
) : SealedListAdapter<AppLockRow.RowType>(
    dispatchers,
    scope,
    AppLockRow.RowType.values().filterIsInstance(AppLockRow.RowType::class.java),
    diffCallback = SealedListAdapter.ItemDiffCallback()
) {

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * events emitted while nothing collects are dropped.
     */
    private val events = MutableSharedFlow<ChildEvent>()
    val eventFlow: SharedFlow<ChildEvent> = events

    override fun createViewHolder(parent: ViewGroup, viewType: AppLockRow.RowType): BaseViewHolder<*> =
        when (viewType) {
            AppLockRow.RowType.DESCRIPTION -> DescriptionViewHolder(parent)
            AppLockRow.RowType.SECTION_HEADER -> SectionHeaderViewHolder(parent)
            AppLockRow.RowType.APP -> AppViewHolder(parent)
            AppLockRow.RowType.SET_DURATION -> SetDurationViewHolder(parent)
        }

    inner class DescriptionViewHolder(parent: ViewGroup) :
        BaseViewHolder<AdapterItemApplockDescriptionBinding>(
            parent,
            AdapterItemApplockDescriptionBinding::inflate
        ) {
        override fun bindItem(item: AdapterItem<*>) {
            // DescriptionRow has nothing to bind; the cast only checks the row type and throws
            // ClassCastException on a mismatch.
            item as AppLockRow.DescriptionRow
        }
    }

    inner class SectionHeaderViewHolder(parent: ViewGroup) :
        BaseViewHolder<AdapterItemApplockSectionHeaderBinding>(parent, AdapterItemApplockSectionHeaderBinding::inflate) {
        override fun bindItem(item: AdapterItem<*>) {
            item as AppLockRow.SectionHeaderRow
            binding.textView.setText(item.headerTextRes)
        }
    }

    inner class SetDurationViewHolder(parent: ViewGroup) :
        BaseViewHolder<AdapterItemApplockSetDurationBinding>(
            parent,
            AdapterItemApplockSetDurationBinding::inflate
        ) {
        override fun bindItem(item: AdapterItem<*>) {
            item as AppLockRow.SetDurationRow
            binding.durationText.text = item.text.resolve(binding.durationText.context)
            // Each click becomes a data-free SetDurationClicked, collected in the adapter's scope.
            binding.setDurationContainer
                .jammedClicks()
                .map { ChildEvent.SetDurationClicked }
                .onEach(events::emit)
                .launchIn(scope)
        }
    }

    inner class AppViewHolder(parent: ViewGroup) :
        BaseViewHolder<AdapterItemApplockAppBinding>(parent, AdapterItemApplockAppBinding::inflate) {
        override fun bindItem(item: AdapterItem<*>) {
            item as AppLockRow.AppRow
            binding.apply {
                Glide.with(iconView).load(item.iconUrl).into(iconView)
                appName.text = item.appName
                appContainer.isChecked = item.isChecked
                // GONE rather than INVISIBLE, so unchecked rows reserve no space for the check
                // mark.
                checkMark.visibility = if (item.isChecked) View.VISIBLE else View.GONE
                appContainer
                    .jammedClicks()
                    .map {
                        // The event carries the opposite of the bound isChecked; this row is not
                        // changed here, so the check only moves once a new list with the updated
                        // row is bound.
                        ChildEvent.AppCheckedChanged(item.uniqueId, !item.isChecked)
                    }.onEach(events::emit)
                    .launchIn(scope)
            }
        }
    }
}
