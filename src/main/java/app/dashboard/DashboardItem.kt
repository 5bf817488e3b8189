/*
 * Defines the row models for the dashboard list. Each variant supplies a key, which identifies the
 * row when diffing, and a value, which names the ItemType the adapter switches on.
 */
package app.dashboard

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ui.adapter.delegate.AdapterItem
import app.ui.text.ContextualString
import com.fenralio.parent.model.datalayer.ChildIdentifier

sealed class DashboardItem : AdapterItem<DashboardItem.ItemType> {
  enum class ItemType {
    LOCATIONS,
    CHILD
  }

  data class Locations(
    val subtitle: ContextualString
  ) : DashboardItem() {
    /**
     * The key is the class name alone, so every Locations instance shares one key.
     */
    override val key: String = Locations::class.java.name
    override val value: ItemType = ItemType.LOCATIONS
  }

  data class Child(
    val childIdentifier: ChildIdentifier,
    val uniqueId: String,
    val name: String,
    @ColorRes val colorResource: Int,
    @DrawableRes val drawableRes: Int
  ) : DashboardItem() {
    /**
     * uniqueId "7" gives "app.dashboard.DashboardItem$Child_7". childIdentifier is not part of the
     * key.
     */
    override val key: String = Child::class.java.name + "_" + uniqueId
    override val value: ItemType = ItemType.CHILD
  }
}
