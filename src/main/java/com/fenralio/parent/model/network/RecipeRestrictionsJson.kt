/*
 * Holds the restriction list, which is read from the JSON key "apps", and the genre list, and
 * flattens both into a Parcel. Each list is written as a count followed by each element's own
 * parcel data, restrictions first, and the creator reads them back in that same order.
 */
package com.fenralio.parent.model.network

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecipeRestrictionsJson(
    @SerialName("apps")
    val restrictions: List<RecipeRestrictionJson>,
    val genres: List<RecipeGenreJson>
) : Parcelable {

    /**
     * Each count comes before its elements so the reader knows how many entries to read; an empty
     * list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(restrictions.size)
        restrictions.iterator().forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(genres.size)
        genres.iterator().forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int = 0

    /**
     * Helper class to create newly defined parcels
     */
    class RecipeRestrictionsJsonCreator : Parcelable.Creator<RecipeRestrictionsJson> {
        /**
         * Reads restrictions and then genres through each element type's CREATOR; reordering
         * either side misaligns every later field.
         */
        override fun createFromParcel(parcel: Parcel) : RecipeRestrictionsJson {
            val restrictedCount = parcel.readInt()
            val restrictions =
                List(restrictedCount) { RecipeRestrictionJson.CREATOR.createFromParcel(parcel) }
            val genreCount = parcel.readInt()
            val genres = List(genreCount) { RecipeGenreJson.CREATOR.createFromParcel(parcel) }

            return RecipeRestrictionsJson(restrictions, genres)
        }

        override fun newArray(size: Int): Array<RecipeRestrictionsJson?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeRestrictionsJson> = RecipeRestrictionsJsonCreator()
    }
}
