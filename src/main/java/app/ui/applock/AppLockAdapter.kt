/*
 * Renders the app-lock list from AppLockItems, picking one view holder per ViewType, and turns
 * taps on rows into ChildEvent values on a single shared flow that outside code reads through
 * eventFlow. Duration and app rows start collecting their click flows in the adapter's scope when
 * bound and emit into events. A tap on the duration row emits EmptyEvent, and a tap on an app row
 * emits AppCheckedChanged with the row's id and the opposite of its bound checked state.
 */
package app.ui.applock

import android.view.View
import android.view.ViewGroup
import app.coroutines.DispatcherProvider
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import com.bumptech.glide.Glide
import app.databinding.BaseDurationBinding
import app.databinding.CardBindingBase
import app.databinding.DescriptionBaseBinding
import app.databinding.TextBaseBinding
import app.ui.adapter.delegate.enumListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.ui.appbar.clicks

class AppLockAdapter(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope
) : SealedListAdapter<AppLockItems, AppLockItems.ViewType>(
    dispatchers,
    scope,
    enumListOf(AppLockItems.ViewType.values(), AppLockItems.ViewType::class.java),
    diffCallback = SealedListAdapter.ItemDiffCallback()
) {

    /**
     * Built with default settings, so emit suspends until current collectors take each value, and
     * a value emitted while nothing collects eventFlow is dropped.
     */
    private val events = MutableSharedFlow<ChildEvent>()
    val eventFlow: SharedFlow<ChildEvent> = events

    /**
     * The when is exhaustive over the enum, so adding a ViewType will not compile until it is
     * given a holder here.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: AppLockItems.ViewType): BaseViewHolder<AppLockItems, *> =
        when (viewType) {
            AppLockItems.ViewType.DESCRIPTION -> DescriptionViewHolder(parent)
            AppLockItems.ViewType.SECTION_HEADER -> SectionHeaderViewHolder(parent)
            AppLockItems.ViewType.APP -> AppViewHolder(parent)
            AppLockItems.ViewType.SET_DURATION -> SetDurationViewHolder(parent)
        }

    inner class DescriptionViewHolder(parent: ViewGroup) :
        BaseViewHolder<AppLockItems, DescriptionBaseBinding>(
            parent,
            DescriptionBaseBinding::inflate
        ) {
        override fun bind(item: AppLockItems) {
            // Only the cast runs, so the layout shows as inflated; any other item type throws
            // ClassCastException.
            item as AppLockItems.Description
        }
    }

    inner class SectionHeaderViewHolder(parent: ViewGroup) :
        BaseViewHolder<AppLockItems, TextBaseBinding>(parent, TextBaseBinding::inflate) {
        override fun bind(item: AppLockItems) {
            item as AppLockItems.SectionHeader
            binding.textView.setText(item.headerTextRes)
        }
    }

    inner class SetDurationViewHolder(parent: ViewGroup) :
        BaseViewHolder<AppLockItems, BaseDurationBinding>(
            parent,
            BaseDurationBinding::inflate
        ) {
        override fun bind(item: AppLockItems) {
            item as AppLockItems.SetDuration
            // The contextual text is resolved against the view's context each time the row is
            // bound.
            binding.title.text = item.text.resolve(binding.title.context)
            // Each bind launches a new collection of container clicks in the adapter's scope, and
            // every click maps to the same EmptyEvent.
            binding.container
                .clicks()
                .map { ChildEvent.EmptyEvent }
                .onEach(events::emit)
                .launchIn(scope)
        }
    }

    inner class AppViewHolder(parent: ViewGroup) :
        BaseViewHolder<AppLockItems, CardBindingBase>(parent, CardBindingBase::inflate) {
        override fun bind(item: AppLockItems) {
            item as AppLockItems.AppRow
            binding.apply {
                Glide.with(iconView).load(item.iconUrl).into(iconView)
                titleView.text = item.appName
                cardView.isChecked = item.isChecked
                badgeView.visibility = if (item.isChecked) View.VISIBLE else View.GONE
                cardView
                    .clicks()
                    .map {
                        // Example: a row bound with isChecked true emits AppCheckedChanged(id,
                        // false); this bind sets the card's checked state and the badge only from
                        // item.isChecked, so they change when an item carrying the new flag is
                        // bound.
                        ChildEvent.AppCheckedChanged(item.uniqueId, !item.isChecked)
                    }.onEach(events::emit)
                    .launchIn(scope)
            }
        }
    }
}
