package app.ui.child.rules

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.recipe.AppCategory
import app.ui.adapter.delegate.AdapterItem

data class PackageSelectionAdapterItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val isChecked: Boolean,
    val packageType: AppCategory
) : AdapterItem<PackageSelectionAdapterItem.ItemKind> {

    /**
     * The key is the category's enum ordinal, so ordinal 2 gives "2", and reordering AppCategory
     * changes every key.
     */
    override val key: String = packageType.ordinal.toString()

    override val value: ItemKind = ItemKind.PACKAGE

    enum class ItemKind {
        PACKAGE
    }
}
