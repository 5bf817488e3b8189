/*
 * Immutable holder of a child id, base URL and token that is made Parcelable so it can pass
 * between Android components. The three strings are written and read back in one fixed order, and
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.fenralio.parent.model.datalayer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChildIdentifier(
    val childId: String,
    val baseUrl: String,
    val token: String
) : Parcelable {

    // We construct a crude "unique identifier" that is stable
    val uniqueId: String
        get() = "$childId\n$baseUrl\n$token"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(childId)
        dest.writeString(baseUrl)
        dest.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<ChildIdentifier> {
        override fun createFromParcel(parcel: Parcel): ChildIdentifier {
            // Reads the strings in the order writeToParcel wrote them; if any string read back is
            // null, the !! throws.
            return ChildIdentifier(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChildIdentifier?> {
            return arrayOfNulls(size)
        }
    }
}
