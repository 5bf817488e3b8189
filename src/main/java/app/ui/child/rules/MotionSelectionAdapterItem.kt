package app.ui.child.rules

import app.recipe.MotionType
import app.ui.adapter.delegate.AdapterItem

/**
 * Data model representing a selectable motion type in the UI.
 *
 * @property title The displayed name of the motion.
 * @property iconRes The resource ID of the motion's icon.
 * @property isChecked Whether this motion is currently selected.
 * @property motionType The motion type this item stands for.
 */
data class MotionSelectionAdapterItem(
    val title: String,
    val iconRes: Int,
    val isChecked: Boolean,
    val motionType: MotionType
) : AdapterItem<MotionSelectionAdapterItem.ItemType> {

    /**
     * The key is the enum ordinal, so the first MotionType gives "0"; reordering MotionType
     * constants changes every key.
     */
    private val itemKey: String = motionType.ordinal.toString()
    private val itemType: ItemType = ItemType.MOTION

    // ==================== AdapterItem Implementation ====================

    override val key: String get() = itemKey
    /**
     * Every item of this class reports the same MOTION type.
     */
    override val value: ItemType get() = itemType

    /**
     * Type of this adapter item.
     */
    enum class ItemType {
        MOTION
    }
}
