package app.viewmodel.child

import app.ui.applock.ListRow

/**
 * State of the allowed apps list
 *
 * @property [items] the list of items we will show on the screen
 */
data class AllowedAppsState(val items: List<ListRow>) {
    companion object {
        val EMPTY = AllowedAppsState(emptyList())
    }
}
