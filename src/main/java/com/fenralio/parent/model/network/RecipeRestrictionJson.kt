package com.fenralio.parent.model.network

import android.os.Parcel
import android.os.Parcelable
import app.network.serializers.Optional
import app.network.serializers.StringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data model for holding information about a restriction
 *
 * @property [id] Unique ID for the restriction
 * @property [name] Restriction name
 * @property [icon] Icon name for this restriction
 * @property [isRestricted] Whether this restriction is restricted
 */
@Serializable
data class RecipeRestrictionJson(
    val id: String,
    val name: String,
    val icon: String,
    @Serializable(with = StringSerializer::class)
    val iconUrl: Optional<String> = Optional.Absent,
    @SerialName("restricted")
    val isRestricted: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeParcelable(iconUrl, flags)
        // Booleans are stored as an int, 1 for true and 0 for false, and createFromParcel treats
        // any non-zero value as true.
        parcel.writeInt(if (isRestricted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Helper class to create newly defined parcels
     */
    class RecipeRestrictionJsonCreator : Parcelable.Creator<RecipeRestrictionJson> {
        /**
         * Reads fields in the same order writeToParcel writes them, so the two must change
         * together. A null string or iconUrl throws instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel) : RecipeRestrictionJson
        = RecipeRestrictionJson(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(RecipeRestrictionJson::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<RecipeRestrictionJson?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeRestrictionJson> = RecipeRestrictionJsonCreator()
    }
}
