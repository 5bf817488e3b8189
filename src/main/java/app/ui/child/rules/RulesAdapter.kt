/*
 * Renders ScheduleRow items (section headers, toggles and times) through SealedListAdapter, which
 * picks a view holder for each RowType. Each holder inflates its binding through a small inflater
 * object. Time-row clicks and toggle changes become WizardEvents that are emitted on the shared
 * changes flow. Each bind of a time or toggle row starts a new collection in the adapter's scope.
 * changes has no replay, so events emitted while no one is collecting are lost.
 */
package app.ui.child.rules

import android.view.ViewGroup
import app.coroutines.DispatcherProvider
import app.ui.child.rules.ScheduleRow
import app.rules.viewmodel.WizardEvent
import app.ui.adapter.delegate.AdapterItem
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import app.databinding.TextBinding as AdapterItemRulesDateTimeSectionHeaderBinding
import app.databinding.FrameTextBinding2 as AdapterItemRulesDateTimeTimeBinding
import app.databinding.TitleSwitchBinding as AdapterItemRulesDateTimeToggleBinding
import kotlinx.coroutines.CoroutineScope
import app.ui.adapter.delegate.enumListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import app.ui.appbar.checkedChanges

/**
 * Adapter for displaying the date and time rule rows in a recycler view
 * [dispatchers] Dispatchers interface used for async dispatch
 * [scope] Scope of the coroutine to run on
 */
class RulesAdapter(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope,
) : SealedListAdapter<ScheduleRow, ScheduleRow.RowType>(
    dispatchers,
    scope,
    enumListOf(ScheduleRow.RowType.values(), ScheduleRow.RowType::class.java),
    SealedListAdapter.ItemDiffCallback()
) {
    // Flow to share click events
    private val _changes: MutableSharedFlow<WizardEvent> = MutableSharedFlow()
    /**
     * Read-only view of the event flow for observers outside the adapter.
     */
    val changes: SharedFlow<WizardEvent> = _changes

    private inner class SectionHeaderViewHolder(parent: ViewGroup) :
        BaseViewHolder<ScheduleRow, ViewDataBinding>(parent, SectionHeaderInflater) {

        override fun bind(item: ScheduleRow) {
            // The cast relies on createViewHolder pairing SECTION_HEADER with this holder, and it
            // throws for any other row.
            item as ScheduleRow.SectionHeader

            with(binding as AdapterItemRulesDateTimeSectionHeaderBinding) {
                // headerTextRes is a string resource id, so setText looks it up in the view's
                // resources.
                label.setText(item.headerTextRes)
            }
        }
    }

    private inner class TimeViewHolder(parent: ViewGroup) : BaseViewHolder<ScheduleRow, ViewDataBinding>(parent, TimeInflater) {

        override fun bind(item: ScheduleRow) {
            item as ScheduleRow.TimeRow

            with(binding as AdapterItemRulesDateTimeTimeBinding) {
                // The row's text is resolved against the view's context, so it is produced at bind
                // time.
                timeText.text = item.text.resolve(timeText.context)

                // StateMappingFlow2 maps each frame click for this item to a WizardEvent, and the
                // collection runs in the adapter's scope.
                StateMappingFlow2(frameLayout.clicks(), item)
                    .onEach(_changes::emit)
                    .launchIn(scope)
            }
        }
    }

    private inner class ToggleViewHolder(parent: ViewGroup) :
        BaseViewHolder<ScheduleRow, ViewDataBinding>(parent, ToggleInflater) {

        override fun bind(item: ScheduleRow) {
            item as ScheduleRow.ToggleRow

            with(binding as AdapterItemRulesDateTimeToggleBinding) {
                title.setText(item.textRes)
                // The switch is set from the row state before this bind's collection is launched.
                toggleSwitch.isChecked = item.isChecked

                // ToggleStateFlow2 turns switch changes for this item into WizardEvents, which are
                // then forwarded to changes.
                ToggleStateFlow2(toggleSwitch.checkedChanges(false), item)
                    .onEach(_changes::emit)
                    .launchIn(scope)
            }
        }
    }

    /**
     * The when covers all three RowType values, one holder type for each.
     */
    override fun createViewHolder(parent: ViewGroup, value: ScheduleRow.RowType): BaseViewHolder<ScheduleRow, *> {
        return when (value as ScheduleRow.RowType) {
            ScheduleRow.RowType.SECTION_HEADER -> {
                SectionHeaderViewHolder(parent)
            }
            ScheduleRow.RowType.TOGGLE -> {
                ToggleViewHolder(parent)
            }
            ScheduleRow.RowType.TIME -> {
                TimeViewHolder(parent)
            }
        }
    }

    /**
     * Each inflater object is passed to BaseViewHolder to build the binding that the holder later
     * casts to its own type.
     */
    private object SectionHeaderInflater : (LayoutInflater, ViewGroup, Boolean) -> ViewDataBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ViewDataBinding {

            return AdapterItemRulesDateTimeSectionHeaderBinding.inflate(inflater, parent, attachToRoot)
        }
    }

    private object ToggleInflater : (LayoutInflater, ViewGroup, Boolean) -> ViewDataBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ViewDataBinding {
            return AdapterItemRulesDateTimeToggleBinding.inflate(inflater, parent, attachToRoot)
        }
    }

    private object TimeInflater : (LayoutInflater, ViewGroup, Boolean) -> ViewDataBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ViewDataBinding {
            return AdapterItemRulesDateTimeTimeBinding.inflate(inflater, parent, attachToRoot)
        }
    }
}
