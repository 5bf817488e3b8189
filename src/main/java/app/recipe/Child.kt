/*
 * Child identity, an id and a name, that can be passed between Android components as a Parcelable.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

data class Child(val id: String, val name: String) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Child> {
            override fun createFromParcel(source: Parcel?): Child {
                // Reads id, then name, in the order writeToParcel writes them; a null string read
                // here throws.
                return Child(source!!.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<Child?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(id)
        dest.writeString(name)
    }
}
