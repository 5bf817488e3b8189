/*
 * Models the rows of an adapter list as a sealed hierarchy. Each variant supplies a key that tells
 * items apart and a value naming its ItemType, which the adapter can use to pick a view type.
 * Equal keys mean the same item.
 */
package app.ui.applock

import app.ui.adapter.delegate.AdapterItem
import app.ui.text.ContextualString
import com.fenralio.parent.R

sealed class ListItem: AdapterItem<ListItem.ItemType> {
    enum class ItemType {
        ACTION_BUTTON,
        NO_RULES,
        RULE_ROW
    }

    data class RuleRow(
        val ruleId: String,
        val icon: Int?,
        val name: String,
        val description: ContextualString?,
        val showDeleteIcon: Boolean,
    ) : ListItem() {
        /**
         * The key joins the class name with ruleId, so two rows with the same ruleId share a key
         * even when their other fields differ.
         */
        override val key = RuleRow::class.java.name + "_$ruleId"
        override val value = ItemType.RULE_ROW
    }

    /**
     * actionId is both the label string resource and part of the key; both subclasses pass a color
     * resource as iconRes.
     */
    sealed class ActionItem(val actionId: Int, val iconRes: Int) : ListItem() {
        override val key = ActionItem::class.java.name + "_$actionId"
        override val value = ItemType.ACTION_BUTTON

        object CreateRulesAction : ActionItem(R.string.create_device_rules, R.color.colorPrimary)
        object StopRulesAction : ActionItem(R.string.stop_active_device_rules, R.color.colorNegative)
    }

    object NoRules : ListItem() {
        /**
         * There is a single instance, so the class name alone is enough as its key.
         */
        override val key = NoRules::class.java.name
        override val value = ItemType.NO_RULES
    }
}
