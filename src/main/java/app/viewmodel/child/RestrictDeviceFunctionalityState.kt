/*
 * Holds the app list rows for restricting device functionality, with an empty default.
 */
package app.viewmodel.child

import app.ui.applock.AppListItem

data class RestrictDeviceFunctionalityState(val items: List<AppListItem>){
    companion object {
        val EMPTY = RestrictDeviceFunctionalityState(emptyList())
    }
}
