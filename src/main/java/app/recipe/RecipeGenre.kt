/*
 * Genre with an id, a name and a restricted flag, passed between Android components as a
 * Parcelable.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

data class RecipeGenre(val id: String, val name: String, val isRestricted: Boolean) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipeGenre> {
            override fun createFromParcel(source: Parcel?): RecipeGenre {
                // Reads id, name, then an int where any nonzero value means restricted, mirroring
                // the write order; a null id or name throws.
                return RecipeGenre(source!!.readString()!!, source.readString()!!, source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RecipeGenre?> {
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
        // The boolean is written as 1 or 0 because a Parcel here carries it as an int.
        dest.writeInt(if (isRestricted) 1 else 0)
    }
}
