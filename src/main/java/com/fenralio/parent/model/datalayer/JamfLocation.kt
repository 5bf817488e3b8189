/*
 * Immutable place record with an id, name, description, Coordinate and integer radius, made
 * Parcelable so it can cross Android component boundaries; @Keep keeps code shrinking from
 * removing or renaming it.
 */
package com.fenralio.parent.model.datalayer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.recipe.Coordinate

@Keep
data class JamfLocation(
    val id: String,
    val name: String,
    val description: String,
    val coordinate: Coordinate,
    val radius: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // Coordinate writes itself inline into the same parcel, so createFromParcel must read it
        // at this exact position, between description and radius.
        coordinate.writeToParcel(parcel, 0)
        parcel.writeInt(radius)
    }

    companion object CREATOR : Parcelable.Creator<JamfLocation> {
        override fun createFromParcel(parcel: Parcel): JamfLocation {
            // The reading order mirrors writeToParcel exactly; if any string read back is null,
            // the !! throws.
            return JamfLocation(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                Coordinate.CREATOR.createFromParcel(parcel), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<JamfLocation?> {
            return arrayOfNulls(size)
        }
    }
}
