/*
 * Restriction entry with an id, a name, an optional icon URL and a restricted flag, passed between
 * Android components as a Parcelable.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

data class RecipeRestriction(
    val id: String, val name: String, val iconUrl: String?, val isRestricted: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipeRestriction> {
            override fun createFromParcel(source: Parcel?): RecipeRestriction {
                // iconUrl is read with no non-null assertion, so a null written by writeToParcel
                // comes back as null; id and name must be non-null or the read throws.
                return RecipeRestriction(
                    source!!.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RecipeRestriction?> {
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
        dest.writeString(iconUrl)
        // Stored as 1 or 0; the reader treats any nonzero int as restricted, and the field order
        // must match createFromParcel.
        dest.writeInt(if (isRestricted) 1 else 0)
    }
}
