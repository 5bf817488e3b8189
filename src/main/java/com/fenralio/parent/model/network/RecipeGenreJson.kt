/*
 * Holds one recipe genre decoded from JSON, with the "restricted" key filling isRestricted, and
 * makes it a Parcelable. writeToParcel and the private Parcel constructor share one field order,
 * so they must change together.
 */
package com.fenralio.parent.model.network

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecipeGenreJson(
    val id: String,
    val name: String,
    @SerialName("restricted")
    val isRestricted: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            // Written as 1 or 0; reading treats any nonzero int as true.
            writeInt(if (isRestricted) 1 else 0)
        }
    }

    class ParcelCreator : Parcelable.Creator<RecipeGenreJson> {
        override fun createFromParcel(source: Parcel): RecipeGenreJson {
            return RecipeGenreJson(source)
        }
        override fun newArray(size: Int): Array<RecipeGenreJson?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null string read fails here through !!.
     */
    private constructor(source: Parcel): this(
        id = source.readString()!!,
        name = source.readString()!!,
        isRestricted = source.readInt() != 0
    )

    companion object {
        // @JvmField makes CREATOR a static field, where Android looks for a Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeGenreJson> = ParcelCreator()
    }
}
