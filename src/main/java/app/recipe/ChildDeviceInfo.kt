/*
 * Holds one child device's identifiers, battery and storage percentages, OS version, passcode
 * state and optional location, and moves them through an Android Parcel. Parcel entries carry no
 * field names, so createFromParcel must read values in exactly the order writeToParcel writes
 * them: three strings, two ints, a string, the passcode flag, then the location block. Adding or
 * reordering a field means changing both methods together.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

import com.fenralio.parent.model.datalayer.JamfLocation

data class ChildDeviceInfo(
    val udid: String,
    val serialNumber: String,
    val modelName: String,
    val batteryRemainingPercentage: Int,
    val storageAvailablePercentage: Int,
    val operatingSystemVersion: String,
    val isPasscodeSet: Boolean,
    val location: JamfLocation?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildDeviceInfo> {
            override fun createFromParcel(source: Parcel?): ChildDeviceInfo {
                return ChildDeviceInfo(
                    source!!.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readInt() != 0,
                    if (source.readInt() != 0) {
                        JamfLocation.CREATOR.createFromParcel(source)
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<ChildDeviceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(udid)
        dest.writeString(serialNumber)
        dest.writeString(modelName)
        dest.writeInt(batteryRemainingPercentage)
        dest.writeInt(storageAvailablePercentage)
        dest.writeString(operatingSystemVersion)
        // The boolean travels as an int; the reader treats any nonzero value as true.
        dest.writeInt(if (isPasscodeSet) 1 else 0)
        if (location != null) {
            dest.writeInt(1)
            // Written inline with no class name, so the reader calls the location's CREATOR
            // directly instead of looking the class up.
            location.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
