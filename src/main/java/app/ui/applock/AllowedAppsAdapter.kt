/*
 * Shows the app-lock list rows, choosing one of five view holders by row type. Each holder
 * inflates a fixed layout through its inflater object, casts the row to its concrete class and
 * fills the views. Button clicks and switch toggles become ScreenAction values on a shared flow,
 * which consumers read through actionEvents. The collections started in bind are launched in the
 * adapter's scope, not in a scope owned by the holder.
 */
package app.ui.applock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.coroutines.DispatcherProvider
import app.databinding.ActionProgressBinding
import app.databinding.GenreSwitchBinding
import app.databinding.ImageTextBinding
import app.databinding.TextOnlyBinding
import app.databinding.TitleBindingBase
import app.ui.adapter.delegate.enumListOf
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.viewmodel.child.ScreenAction
import com.bumptech.glide.Glide
import com.fenralio.parent.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.checkedChanges
import reactivecircus.flowbinding.android.view.clicks
import app.ui.adapter.delegate.SealedListAdapter.ItemDiffCallback

class AllowedAppsAdapter(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope
) : SealedListAdapter<ListRow, ListRow.RowType>(
    dispatchers,
    scope,
    enumListOf(ListRow.RowType.values(), ListRow.RowType::class.java),
    ItemDiffCallback()
) {
    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value, and a value emitted while nobody collects is dropped.
     */
    private val mutableActionEvents = MutableSharedFlow<ScreenAction>()
    /**
     * The cast hides emit, so outside code can only collect.
     */
    val actionEvents = mutableActionEvents as SharedFlow<ScreenAction>

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: ListRow.RowType
    ): BaseViewHolder<ListRow, *> {
        // The when is exhaustive over RowType, so a new row type will not compile until it gets a
        // branch here.
        return when (viewType) {
            ListRow.RowType.SECTION_HEADER -> SectionHeaderViewHolder(parent)
            ListRow.RowType.ACTION_BUTTON -> ActionButtonViewHolder(parent)
            ListRow.RowType.GENRE -> GenreViewHolder(parent)
            ListRow.RowType.APP_LOCK_COUNTDOWN -> AppLockCountdownViewHolder(parent)
            ListRow.RowType.ALLOWED_APP -> AllowedAppViewHolder(parent)
        }
    }

    inner class SectionHeaderViewHolder(parent: ViewGroup) :
        BaseViewHolder<ListRow, TitleBindingBase>(parent, SectionHeaderInflater) {
        override fun bind(item: ListRow) {
            // The cast throws ClassCastException if a row of another class reaches this holder.
            item as ListRow.SectionHeader
            binding.titleView.setText(item.headerTextRes)
        }
    }

    /**
     * Each inflater builds its row's binding from one fixed layout, and the holder's binding has
     * that type.
     */
    object SectionHeaderInflater : (LayoutInflater, ViewGroup, Boolean) -> TitleBindingBase {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup,
            attach: Boolean
        ): TitleBindingBase =
            DataBindingUtil.inflate(
                inflater,
                R.layout.adapter_item_allowed_apps_section_header,
                container,
                attach
            )
    }

    inner class ActionButtonViewHolder(parent: ViewGroup) :
        BaseViewHolder<ListRow, ActionProgressBinding>(parent, ActionButtonInflater) {
        override fun bind(item: ListRow) {
            item as ListRow.ActionButtonRow
            binding.actionTitle.setText(item.buttonTextRes)
            binding.actionTitle.setTextColor(
                binding.actionTitle.context.getColor(
                    item.buttonColorRes
                )
            )
            // While loading, the title becomes invisible but keeps its space, so the progress bar
            // replaces it without changing the row's size.
            binding.actionTitle.apply {
                isInvisible = item.isLoading
            }
            binding.progressBar.apply {
                isVisible = item.isLoading
            }

            binding.root.apply {
                // The row is disabled while loading, so it does not take clicks during that time.
                isEnabled = !item.isLoading
            }
            // Clicks are collected only for rows that are not loading. Each click passes through
            // ActionStateFlow, becomes the ScreenAction for this button and is emitted into
            // mutableActionEvents.
            if (!item.isLoading) {
                ActionStateFlow(binding.root.clicks(), item)
                    .onEach(EmitFunctionReference(mutableActionEvents)::invoke)
                    .launchIn(scope)
            }
        }
    }

    object ActionButtonInflater : (LayoutInflater, ViewGroup, Boolean) -> ActionProgressBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup,
            attach: Boolean
        ): ActionProgressBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.adapter_item_allowed_apps_action_button,
                container,
                attach
            )
    }

    inner class GenreViewHolder(parent: ViewGroup) :
        BaseViewHolder<ListRow, GenreSwitchBinding>(parent, GenreInflater) {

        override fun bind(item: ListRow) {
            item as ListRow.GenreRow
            binding.apply {
                // A null genreIcon passes resource id 0, which leaves the icon without an image.
                icon.setImageResource(item.genreIcon ?: 0)
                title.text = item.genreTitle
            }
            binding.toggleSwitch.apply {
                // The switch state is set from the row before the collection of its changes is
                // launched below.
                isChecked = item.isChecked
            }

            // Each checked change goes through BooleanMappingFlow with this row, and every value
            // it yields is emitted to actionEvents.
            BooleanMappingFlow(binding.toggleSwitch.checkedChanges(), item)
                .onEach(mutableActionEvents::emit)
                .launchIn(scope)

        }
    }

    object GenreInflater : (LayoutInflater, ViewGroup, Boolean) -> GenreSwitchBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup,
            attach: Boolean
        ): GenreSwitchBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.adapter_item_allowed_apps_genre,
                container,
                attach
            )
    }

    inner class AppLockCountdownViewHolder(parent: ViewGroup) :
        BaseViewHolder<ListRow, TextOnlyBinding>(parent, AppLockCountdownInflater) {

        override fun bind(item: ListRow) {
            item as ListRow.AppLockCountdown

            // The row's text is resolved against the title view's context each time the row is
            // bound.
            binding.title.text =
                item.text.resolve(binding.title.context)
        }
    }

    object AppLockCountdownInflater : (LayoutInflater, ViewGroup, Boolean) -> TextOnlyBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup,
            attach: Boolean
        ): TextOnlyBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.adapter_item_allowed_apps_app_lock_countdown,
                container,
                attach
            )
    }

    inner class AllowedAppViewHolder(parent: ViewGroup) :
        BaseViewHolder<ListRow, ImageTextBinding>(parent, AllowedAppInflater) {

        override fun bind(item: ListRow) {
            item as ListRow.AllowedAppRow

            binding.let {
                // Glide ties the request to the image view, and loading into the same view
                // replaces an earlier request made for it, so a recycled holder shows the new
                // icon.
                Glide.with(it.appIcon)
                    .load(item.iconUrl)
                    .into(it.appIcon)
            }

            binding.appName.text = item.appName
        }
    }

    object AllowedAppInflater : (LayoutInflater, ViewGroup, Boolean) -> ImageTextBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup,
            attach: Boolean
        ): ImageTextBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.adapter_item_allowed_apps_allowed_app,
                container,
                attach
            )
    }
}
