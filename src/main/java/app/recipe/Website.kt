package app.recipe

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Represents a [Parcelable] Website with the given [title]
 * and given [url].
 */
@Parcelize
data class Website(
    val title: String,
    val url: String
) : Parcelable
