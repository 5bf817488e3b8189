/*
 * Serializable title and URL pair that can also be passed in a Parcel. writeToParcel writes title
 * and then url, and ParcelCreator reads them back in that same order, so the two methods must stay
 * in step.
 */
package com.fenralio.parent.model.network

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class WebsiteJson(
    val title: String,
    val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    companion object {
        @Suppress("PropertyName", "unused")
        @JvmField
        val CREATOR: Parcelable.Creator<WebsiteJson> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<WebsiteJson> {
        override fun createFromParcel(parcel: Parcel): WebsiteJson {
            // Both fields are non-null, so a null string read here throws NullPointerException.
            return WebsiteJson(
                title = parcel.readString()!!,
                url = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WebsiteJson?> {
            return arrayOfNulls(size)
        }
    }
}
