/*
 * Models a recipe as one of two sealed subtypes, and each subtype writes itself into an Android
 * Parcel by hand and is rebuilt through its companion CREATOR. The realtime form carries app-lock
 * identifiers, a clear time in epoch seconds, restrictions and genres, and its type is fixed. The
 * other form stores its type, an icon, a RecipeJson and active strings. Neither writer records
 * which subtype it is, so the reader must already know which CREATOR to call.
 */
package com.fenralio.parent.model.datalayer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.recipe.RecipeGenre
import app.recipe.RecipeRestriction
import app.recipe.RecipeType
import com.fenralio.parent.model.network.RecipeJson

@Keep
sealed class Recipe : Parcelable {
    abstract val id: String
    abstract val type: RecipeType
    abstract val name: String

    data class RealtimeRecipe(
        override val id: String,
        override val name: String,
        val applockIdentifiers: List<String>,
        val applockClearEpochSeconds: Long,
        val restrictions: List<RecipeRestriction>,
        val genres: List<RecipeGenre>,
    ) : Recipe() {
        /**
         * This value is not stored or parcelled, because every RealtimeRecipe reports REAL_TIME
         * and the reader needs no type field.
         */
        override val type: RecipeType
            get() = RecipeType.REAL_TIME

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeStringList(applockIdentifiers)
            parcel.writeLong(applockClearEpochSeconds)
            // Lists are written as their size followed by each element
            parcel.writeInt(restrictions.size)
            for (restriction in restrictions) {
                // Elements are written with flags 0 and read back one at a time by the CREATOR, so
                // two restrictions produce the int 2 followed by two element records.
                restriction.writeToParcel(parcel, 0)
            }
            parcel.writeInt(genres.size)
            for (genre in genres) {
                genre.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RealtimeRecipe> {
            override fun createFromParcel(parcel: Parcel): RealtimeRecipe {
                // Fields are read as id, name, identifiers, seconds, restrictions and then genres,
                // matching writeToParcel, and each !! throws NullPointerException if a null string
                // or list was read.
                return RealtimeRecipe(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    applockIdentifiers = parcel.createStringArrayList()!!,
                    applockClearEpochSeconds = parcel.readLong(),
                    restrictions = parcel.readInt().let { count ->
                        ArrayList<RecipeRestriction>(count).apply {
                            // repeat(count) reads exactly as many element records as were written,
                            // and a count of 0 gives an empty list.
                            repeat(count) {
                                add(RecipeRestriction.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    genres = parcel.readInt().let { count ->
                        ArrayList<RecipeGenre>(count).apply {
                            repeat(count) {
                                add(RecipeGenre.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<RealtimeRecipe?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class NonRealtimeRecipe(
        override val id: String,
        override val name: String,
        override val type: RecipeType,
        val icon: String,
        val recipeJson: RecipeJson,
        val active: List<String>,
    ) : Recipe() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            // The constant's name is written so createFromParcel can restore it with valueOf,
            // which throws IllegalArgumentException for a name that matches no RecipeType
            // constant.
            parcel.writeString(type.name)
            parcel.writeString(icon)
            // The nested parcelable sits between icon and active and is read back with
            // RecipeJson's class loader.
            parcel.writeParcelable(recipeJson, 0)
            parcel.writeStringList(active)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<NonRealtimeRecipe> {
            override fun createFromParcel(parcel: Parcel): NonRealtimeRecipe {
                return NonRealtimeRecipe(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    type = RecipeType.valueOf(parcel.readString()!!),
                    icon = parcel.readString()!!,
                    recipeJson = parcel.readParcelable(RecipeJson::class.java.classLoader)!!,
                    active = parcel.createStringArrayList()!!,
                )
            }

            override fun newArray(size: Int): Array<NonRealtimeRecipe?> {
                return arrayOfNulls(size)
            }
        }
    }
}
