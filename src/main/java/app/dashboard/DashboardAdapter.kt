/*
 * Shows the dashboard's items as cards and turns taps on them into DashboardAction values. The
 * base list adapter maps each item to an ItemType. createViewHolder picks the matching holder for
 * that type. Each holder's bind fills its views and starts collecting card clicks in the adapter's
 * scope. The clicks are emitted into one private shared flow, which callers read through
 * locations.
 */
package app.dashboard

import android.view.ViewGroup
import app.coroutines.DispatcherProvider
import app.dashboard.viewmodel.DashboardAction
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.enumListOf
import app.databinding.CardItemBinding
import app.databinding.CardTextBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

class DashboardAdapter(
  dispatchers: DispatcherProvider,
  scope: CoroutineScope
) : SealedListAdapter<DashboardItem, DashboardItem.ItemType>(
  dispatchers = dispatchers,
  scope = scope,
  sealedEnum = enumListOf(DashboardItem.ItemType.values(), DashboardItem.ItemType::class.java),
  diffCallback = SealedListAdapter.ItemDiffCallback()
) {

  /**
   * Created with no replay and no buffer, so a tap emitted while nothing collects locations is
   * dropped.
   */
  private val locationEvents = MutableSharedFlow<DashboardAction>()
  /**
   * Read-only view of the same flow, so only the holders can emit.
   */
  val locations: SharedFlow<DashboardAction> = locationEvents

  override fun createViewHolder(
    parent: ViewGroup,
    viewType: DashboardItem.ItemType
  ): BaseViewHolder<out DashboardItem, *> {
    // The when has no else branch over the enum, so adding an ItemType will not compile until it
    // gets a holder here.
    return when (viewType) {
      DashboardItem.ItemType.LOCATIONS -> LocationsViewHolder(parent)
      DashboardItem.ItemType.CHILD -> ChildViewHolder(parent)
    }
  }

  inner class ChildViewHolder(parent: ViewGroup) :
    BaseViewHolder<DashboardItem.Child, CardItemBinding>(parent, CardItemBinding::inflate) {

    override fun bind(item: DashboardItem.Child) {
      binding.card.setCardBackgroundColor(binding.root.context.getColor(item.colorResource))
      binding.icon.setImageResource(item.drawableRes)

      // Each call to bind starts a new click collection in the adapter-wide scope. A tap emits
      // ChildButtonTouched carrying this item's childIdentifier.
      binding.card
        .clicks()
        .map { DashboardAction.ChildButtonTouched(item.childIdentifier) }
        .onEach(locationEvents::emit)
        .launchIn(scope)

      binding.label.setText(item.name)
    }
  }

  inner class LocationsViewHolder(parent: ViewGroup) :
    BaseViewHolder<DashboardItem.Locations, CardTextBinding>(parent, CardTextBinding::inflate) {
    override fun bind(item: DashboardItem.Locations) {
      // A tap emits Retry whatever the item holds; subtitle plays no part in the action.
      binding.card
        .clicks()
        .map { DashboardAction.Retry }
        .onEach(locationEvents::emit)
        .launchIn(scope)
      // The subtitle is resolved against the view's own context at bind time.
      binding.subtitle.text = item.subtitle.resolve(context = binding.subtitle.context)
    }
  }
}
