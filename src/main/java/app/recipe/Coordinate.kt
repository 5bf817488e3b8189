/*
 * Latitude and longitude pair that travels through a Parcel as two doubles.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

data class Coordinate(val latitude: Double, val longitude: Double) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Coordinate> {
            override fun createFromParcel(source: Parcel?): Coordinate {
                // Kotlin evaluates arguments left to right, so the first double becomes latitude,
                // matching the write order.
                return Coordinate(source!!.readDouble(), source.readDouble())
            }

            override fun newArray(size: Int): Array<Coordinate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // Latitude goes first; swapping these two writes would swap the values on read.
        dest!!.writeDouble(latitude)
        dest.writeDouble(longitude)
    }
}
