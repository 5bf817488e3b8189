/*
 * A Parcelable pair of a motion type and its description. The type is written as its enum name and
 * rebuilt with valueOf, so both strings must be non-null when read back.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

data class Motion(
    val type: MotionType,
    val description: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Motion> = MotionCreator()
    }

    class MotionCreator : Parcelable.Creator<Motion> {
        /**
         * Reads fields in write order. The !! throws on null, and valueOf throws on a name that
         * matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = Motion(
            MotionType.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Motion?> {
            return arrayOfNulls(size)
        }
    }
}
