/*
 * A closed set of four parcelable singleton commands, so a when over Command can be exhaustive.
 */
package app.settings.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Command : Parcelable {
    @Parcelize
    internal object Loading : Command()

    @Parcelize
    internal object Empty : Command()

    @Parcelize
    internal object Dismiss : Command()

    @Parcelize
    internal object Success : Command()
}
