/*
 * List adapter that shows children as rows and turns row taps into ChildButtonTouched actions on
 * the public items flow. CHILD is the only view type, so createViewHolder has a single branch.
 * Each holder keeps its own icon background, whose color and alpha follow the bound item. Click
 * collection runs in the adapter's scope and is launched again on each bind.
 */
package app.location.disambiguation

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.coroutines.DispatcherProvider
import app.location.disambiguation.LocationDisambiguationItem.ItemType
import app.location.viewmodel.ChildButtonAction
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.SealedListAdapter.ItemDiffCallback
import com.fenralio.parent.R
import app.databinding.ListItemBaseBinding
import app.ui.adapter.delegate.enumListOf
import app.ui.appbar.clicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class LocationDisambiguationAdapter(dispatchers: DispatcherProvider, scope: CoroutineScope) :
    SealedListAdapter<LocationDisambiguationItem, ItemType>(
        dispatchers = dispatchers,
        scope = scope,
        sealedEnum = enumListOf(ItemType.values(), ItemType::class.java),
        diffCallback = ItemDiffCallback()
    ) {

    /**
     * No replay and no buffer: with no collector an emitted action is dropped, and with collectors
     * emit suspends until they receive it.
     */
    private val mutableItems = MutableSharedFlow<ChildButtonAction>()
    val items: SharedFlow<ChildButtonAction> = mutableItems

    override fun createViewHolder(parent: ViewGroup, viewType: ItemType) = when (viewType) {
        ItemType.CHILD -> ChildViewHolder(parent)
    }
    inner class ChildViewHolder(parent: ViewGroup) : BaseViewHolder<LocationDisambiguationItem, ListItemBaseBinding>(
        parent = parent,
        dataBindingInflater = ListItemBaseBinding::inflate
    ) {

        /**
         * mutate() gives this holder its own drawable state, so setColor on one row does not
         * recolor other rows that use the same resource; the !! throws if the resource cannot be
         * loaded.
         */
        private val childIconBackground =
            ContextCompat.getDrawable(parent.context, R.drawable.img_child_icon_background)!!.mutate() as GradientDrawable

        init {
            binding.iconContainer.background = childIconBackground
        }

        override fun bind(adapterItem: LocationDisambiguationItem) {
            val item = adapterItem

            with(binding) {
                titleView.text = item.title
                // Disabled rows get the secondary text color here, and their icon is drawn at half
                // opacity further down.
                titleView.setTextColor(
                    titleView.context.getColor(
                        if (item.isEnabled) R.color.text_primary else R.color.text_secondary
                    )
                )
                // The subtitle view is hidden when there is no subtitle; its previous text stays
                // set but is not shown.
                subtitleView.isVisible = item.subtitle != null
                item.subtitle?.let {
                    subtitleView.text = it.resolve(subtitleView.context)
                }
                // The color is applied to this holder's mutated background, which was assigned to
                // iconContainer once in init.
                childIconBackground.setColor(
                    ColorStateList.valueOf(
                        iconContainer.context.getColor(
                            item.childIconBackgroundColorRes
                        )
                    )
                )
                iconContainer.alpha = if (item.isEnabled) 1f else 0.5f
                iconView.setImageResource(item.childIconDrawableRes)
                rootLayout.isEnabled = item.isEnabled
                // The mapping captures this item's childIdentifier when bind runs, so each emitted
                // action names the child bound at that moment.
                rootLayout.clicks()
                    .map { ChildButtonAction.ChildButtonTouched(item.childIdentifier) }
                    .onEach(mutableItems::emit)
                    .launchIn(scope)
            }
        }

    }

}
