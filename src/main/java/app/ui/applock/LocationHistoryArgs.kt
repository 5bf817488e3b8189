/*
 * Holds the parcelable arguments for location history: a child identifier and a udid string.
 */
package app.ui.applock

import android.os.Parcelable
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.parcelize.Parcelize

class LocationHistoryArgs : HiltFragment() {

    companion object

    @Parcelize
    data class Arguments(val childIdentifier: ChildIdentifier, val udid: String) : Parcelable
}
