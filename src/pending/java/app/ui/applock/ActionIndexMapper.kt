package app.ui.applock

// Marks the last action item, but only when the list contains a rule row
val ActionIndexMapper =
        { items: List<ListItem> ->
            val hasRule = items.any { it is ListItem.RuleRowItem }
            val lastActionItem = items.indexOfLast { it is ListItem.ActionItem }

            items.indices.map { index ->
                hasRule && index == lastActionItem
            }
        }
