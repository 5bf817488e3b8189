/*
 * Models a value that may be present or absent and carries it through an Android Parcel.
 * writeToParcel writes a 0 or 1 tag, and for Present it then writes the value. CREATOR reads the
 * tag back to pick the case, so the tag and the value must be read in the same order they were
 * written.
 */
package app.network.serializers

import android.os.Parcel
import android.os.Parcelable

sealed class Optional<out T> : Parcelable {
    data class Present<T>(val value: T) : Optional<T>()

    object Absent : Optional<Nothing>()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (this) {
            is Absent -> parcel.writeInt(0)
            is Present -> {
                parcel.writeInt(1)
                parcel.writeValue(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<Optional<*>> {

            override fun createFromParcel(parcel: Parcel): Optional<*>
                    = when (parcel.readInt()) {
                // Any tag other than 0 is read as Present, and the value is read right after the
                // tag.
                0 -> Absent
                else -> Present(parcel.readValue(Optional::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<Optional<*>?> = arrayOfNulls(size)
        }
    }
}
