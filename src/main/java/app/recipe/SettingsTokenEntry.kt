/*
 * Bundles a base URL, a token and a list of children into a Parcel. Children are stored count
 * first: two children are written as 2 followed by each child's own fields, and reading repeats
 * Child.CREATOR exactly that many times, so an empty list is just 0.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

data class SettingsTokenEntry(
    val baseUrl: String,
    val token: String,
    val children: List<Child>
): Parcelable {
    /**
     * Both strings must be non-null in the parcel, or !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<Child>().apply {
            repeat(parcel.readInt()) {
                add(Child.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUrl)
        parcel.writeString(token)
        parcel.writeInt(children.count())
        children.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingsTokenEntry> {
        override fun createFromParcel(parcel: Parcel): SettingsTokenEntry {
            return SettingsTokenEntry(parcel)
        }

        override fun newArray(size: Int): Array<SettingsTokenEntry?> {
            return arrayOfNulls(size)
        }
    }
}
