/*
 * Wraps a token string so it can travel in a Parcel as a single written string. Reading throws
 * NullPointerException through !! if the parcel holds a null string there.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

data class RegistrationInfo(
    val token: String
): Parcelable {
    protected constructor(parcel: Parcel) : this(parcel.readString()!!) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<RegistrationInfo> {
        override fun createFromParcel(parcel: Parcel): RegistrationInfo {
            return RegistrationInfo(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationInfo?> {
            return arrayOfNulls(size)
        }
    }

}
