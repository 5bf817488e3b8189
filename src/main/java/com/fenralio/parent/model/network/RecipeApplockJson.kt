/*
 * Holds a list of identifiers that serializes to JSON and can also travel in an Android Parcel.
 * writeToParcel writes only the list, and RecipeApplockJsonCreator rebuilds the object by reading
 * that one list back, so both sides must stay in step.
 */
package com.fenralio.parent.model.network

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Json object containing a list of identifiers under the key 'identifiers'.
 */
@Serializable
data class RecipeApplockJson(val identifiers: List<String>) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(identifiers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeApplockJson> = RecipeApplockJsonCreator()
    }
}

class RecipeApplockJsonCreator : Parcelable.Creator<RecipeApplockJson> {
    override fun createFromParcel(parcel: Parcel): RecipeApplockJson {
        // Reads the list that writeToParcel wrote; the !! throws if the parcel holds a null list
        // at this position.
        return RecipeApplockJson(parcel.createStringArrayList()!!)
    }

    override fun newArray(size: Int): Array<RecipeApplockJson?> {
        return arrayOfNulls(size)
    }
}
