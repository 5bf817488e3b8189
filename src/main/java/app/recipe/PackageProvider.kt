/*
 * Defines how a provider exposes an optional PackageSpec and turns a spec into a PackageItem, and
 * how specs are built and sent through a Parcel. A PackageSpec is either CustomPackages, holding a
 * possibly null list of app identifiers, or NonCustomPackages, holding just a category. Both
 * report their category through the category property, so callers can read it without checking
 * which subtype they have. create chooses the subtype from an AppCategory, and each subtype has
 * its own CREATOR for reading itself back.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

interface PackageProvider {
    val packageSpec: PackageSpec?
    fun createItem(packageSpec: PackageSpec?): PackageItem

    sealed class PackageSpec : Parcelable {
        companion object {
            /**
             * CUSTOM gives CustomPackages with a null identifier list; every other category gives
             * NonCustomPackages wrapping that category, so MUSIC yields NonCustomPackages(MUSIC)
             * and its category reads back as MUSIC.
             */
            fun create(packageType: AppCategory): PackageSpec {
                // The when has no else branch, so adding an AppCategory constant breaks
                // compilation until a branch is added here.
                return when (packageType) {
                    AppCategory.CUSTOM -> CustomPackages(null)
                    AppCategory.SOCIAL -> NonCustomPackages(packageType)
                    AppCategory.ENTERTAINMENT -> NonCustomPackages(packageType)
                    AppCategory.GAMES -> NonCustomPackages(packageType)
                    AppCategory.COMMUNICATE -> NonCustomPackages(packageType)
                    AppCategory.SHOPPING -> NonCustomPackages(packageType)
                    AppCategory.MUSIC -> NonCustomPackages(packageType)
                }
            }
        }

        abstract val category: AppCategory

        data class CustomPackages(val appIdentifiers: List<String>?) : PackageSpec() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CustomPackages> =
                    object : Parcelable.Creator<CustomPackages> {
                        override fun createFromParcel(source: Parcel?): CustomPackages {
                            // createStringArrayList returns null when a null list was written, so
                            // CustomPackages(null) comes back as null, not as an empty list.
                            return CustomPackages(source!!.createStringArrayList())
                        }

                        override fun newArray(size: Int): Array<CustomPackages?> {
                            return arrayOfNulls(size)
                        }
                    }
            }

            /**
             * Always CUSTOM, whatever the identifier list holds.
             */
            override val category: AppCategory
                get() = AppCategory.CUSTOM

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel?, flags: Int) {
                dest!!.writeStringList(appIdentifiers)
            }
        }

        data class NonCustomPackages(val packageType: AppCategory) : PackageSpec() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<NonCustomPackages> =
                    object : Parcelable.Creator<NonCustomPackages> {
                        // The category is stored by its name; valueOf throws if the name matches
                        // no AppCategory constant.
                        override fun createFromParcel(source: Parcel?) =
                            NonCustomPackages(AppCategory.valueOf(source!!.readString()!!))

                        override fun newArray(size: Int): Array<NonCustomPackages?> {
                            return arrayOfNulls(size)
                        }
                    }
            }

            override val category: AppCategory
                get() = this.packageType

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel?, flags: Int) {
                // Writing the name and not the ordinal means reordering the enum constants does
                // not change what is read back.
                dest!!.writeString(packageType.name)
            }
        }
    }
}
