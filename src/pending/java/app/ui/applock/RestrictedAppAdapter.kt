package app.ui.applock

import android.view.ViewGroup
import app.coroutines.DispatcherProvider
import app.ui.adapter.delegate.AdapterItem
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.viewmodel.child.AllowedAppEvent
import com.bumptech.glide.Glide
import com.fenralio.parent.databinding.AdapterItemRestrictDeviceFunctionalityAppBinding
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class RestrictedAppAdapter(
        dispatchers: DispatcherProvider,
        scope: CoroutineScope
) : SealedListAdapter<RowType>(
        dispatchers,
        scope,
        EnumSet.noneOf(RowType::class.java).apply { addAll(RowType.values()) },
        SealedListAdapter.ItemDiffCallback()) {

    // No replay or buffer: events emitted while nothing collects eventFlow are dropped.
    private val events = MutableSharedFlow<AllowedAppEvent>()

    // Read-only view, so only this adapter can emit events.
    val eventFlow: SharedFlow<AllowedAppEvent> = events

    override fun onCreateViewHolder(parent: ViewGroup, viewType: RowType): BaseViewHolder =
            when (viewType) {
                RowType.APP_ROW -> {
                    AppViewHolder(parent)
                }
            }

    inner class AppViewHolder(parent: ViewGroup) :
            BaseViewHolder(parent, AdapterItemRestrictDeviceFunctionalityAppBinding::inflate) {

        override fun onBindViewHolder(item: AdapterItem<*>) {
            // Throws if any other item type is bound here; APP_ROW is the only view type.
            val appItem = item as AppRow

            (binding as AdapterItemRestrictDeviceFunctionalityAppBinding).apply {
                Glide.with(this.appIcon)
                        .run {
                            when (val icon = appItem.icon) {
                                is RowIcon.NetworkIcon -> load(icon.iconUrl)
                                is RowIcon.LocalIcon -> load(icon.fallBackIcon)
                                RowIcon.DefaultIcon -> load(0)
                            }
                        }
                        .into(this.appIcon)
                this.appName.text = appItem.appName
                this.allowedSwitch.apply {
                    isChecked = appItem.isChecked

                    // Forward user toggles of the switch as events for this app
                    checkedChanges()
                            .map {
                                // Identifies the app by uniqueId rather than adapter position,
                                // which shifts when rows move.
                                AllowedAppEvent.CheckedChanged(appItem.uniqueId,
                                        it)
                            }
                            .onEach(events::emit)
                            .launchIn(this@AppViewHolder.scope)
                }
            }
        }
    }
}
