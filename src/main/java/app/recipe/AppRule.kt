/*
 * Models an app as either allowed or disallowed, with both variants carrying the same id, name and
 * icon URL, and both made parcelable through @Parcelize.
 */
package app.recipe

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class AppRule : Parcelable {
    abstract val id: String
    abstract val name: String
    abstract val iconUrl: String

    @Parcelize
    data class AllowedApp(
        override val id: String,
        override val name: String,
        override val iconUrl: String
    ) : AppRule()

    @Parcelize
    data class DisallowedApp(
        override val id: String,
        override val name: String,
        override val iconUrl: String
    ) : AppRule()
}
