/*
 * Adapts a list of AppListItem rows, each showing an app's icon, its name and an allowed switch.
 * Switch toggles become AllowedAppEvent values. SealedListAdapter receives the dispatchers, the
 * scope and a diff callback. Each bind starts a collector on the holder's scope that maps switch
 * changes to AllowedAppCheckedChanged and emits them into a shared flow. Callers collect eventFlow
 * to receive these events.
 */
package app.ui.applock

import android.view.ViewGroup
import app.coroutines.DispatcherProvider
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.viewmodel.child.AllowedAppEvent
import com.bumptech.glide.Glide
import app.databinding.SwitchRowBinding
import app.ui.adapter.delegate.enumListOf
import app.ui.appbar.checkedChanges
import app.ui.applock.AppListItem.AppRow
import app.ui.applock.AppListItem.AppRow.RowIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class RestrictedAppAdapter(
        dispatchers: DispatcherProvider,
        scope: CoroutineScope
) : SealedListAdapter<AppListItem, AppListItem.RowType>(
        dispatchers,
        scope,
        enumListOf(AppListItem.RowType.values(), AppListItem.RowType::class.java),
        SealedListAdapter.ItemDiffCallback()) {

    /**
     * The flow has no replay and no buffer. So emit suspends until every current collector takes
     * the event, and events emitted while nobody collects are dropped.
     */
    private val events = MutableSharedFlow<AllowedAppEvent>()

    /**
     * A read-only view of events for callers.
     */
    val eventFlow: SharedFlow<AllowedAppEvent> = events

    /**
     * The when has no else branch, so APP is RowType's only constant and every row gets an
     * AppViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: AppListItem.RowType): BaseViewHolder<AppListItem, *> =
            when (viewType) {
                AppListItem.RowType.APP -> {
                    AppViewHolder(parent)
                }
            }

    inner class AppViewHolder(parent: ViewGroup) :
            BaseViewHolder<AppListItem, SwitchRowBinding>(parent, SwitchRowBinding::inflate) {

        override fun bind(item: AppListItem) {
            val appItem = item as AppRow

            binding.apply {
                Glide.with(this.appIcon)
                        .run {
                            // Chooses the Glide source by icon kind: the URL for Network, the
                            // fallback for Local, and 0 for DefaultIcon.
                            when (val icon = appItem.icon) {
                                is RowIcon.Network -> load(icon.iconUrl)
                                is RowIcon.Local -> load(icon.fallBackIcon)
                                RowIcon.DefaultIcon -> load(0)
                            }
                        }
                        .into(this.appIcon)
                this.appName.text = appItem.appName
                this.allowedSwitch.apply {
                    // Sets the item's current allowed state before the toggle collector below is
                    // started.
                    isChecked = appItem.isChecked

                    // Forward user toggles of the switch as events for this app
                    checkedChanges(false)
                            .map {
                                // Pairs the bound row's uniqueId with the new checked value it.
                                AllowedAppEvent.AllowedAppCheckedChanged(appItem.uniqueId,
                                        it)
                            }
                            .onEach(events::emit)
                            .launchIn(this@AppViewHolder.scope)
                }
            }
        }
    }
}
