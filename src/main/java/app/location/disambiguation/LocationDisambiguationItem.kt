/*
 * Row data for one child in the disambiguation list: identity, enabled state, texts and icon
 * resources. Its key is the child's uniqueId, and its view type is always CHILD.
 */
package app.location.disambiguation

import app.ui.adapter.delegate.AdapterItem
import app.ui.text.ContextualString
import com.fenralio.parent.model.datalayer.ChildIdentifier

data class LocationDisambiguationItem(
    val childIdentifier: ChildIdentifier,
    val isEnabled: Boolean,
    val title: String,
    val subtitle: ContextualString?,
    val childIconBackgroundColorRes: Int,
    val childIconDrawableRes: Int
) : AdapterItem<LocationDisambiguationItem.ItemType> {

    override val key: String = childIdentifier.uniqueId

    override val value = ItemType.CHILD

    enum class ItemType {
        CHILD
    }

}
