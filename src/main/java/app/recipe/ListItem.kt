/*
 * Rows for a list: either a count of locations or one child with that child's load state.
 */
package app.recipe

import app.data.model.LoadState
import com.fenralio.parent.model.datalayer.ChildIdentifier

sealed class ListItem {
    data class LocationsItem(
        val numberOfLocations: Int
    ): ListItem()

    data class ChildItem(
        val childIdentifier: ChildIdentifier,
        val childDataStatus: LoadState<Child>
    ): ListItem()
}
