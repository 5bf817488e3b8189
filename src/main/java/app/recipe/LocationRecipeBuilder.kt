/*
 * An immutable location recipe item that can be written to and read back from an Android Parcel.
 * createItem and the with* methods each return a modified copy and leave the receiver unchanged.
 * writeToParcel writes the name, package spec, websites and schedule, then a count followed by
 * that many location strings. LocationRecipeCreator reads the same fields back in the same order,
 * so the two methods must change together.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable
import app.retro.list.RetroactiveList
import app.util.CoroutineUtils.toRetroactiveList

data class LocationRecipeBuilder(
    override val name: String? = null,
    val packageInfo: PackageProvider.PackageSpec? = null,
    override val identifiableAllowedWebsites: RetroactiveList<Website> = listOf<Website>().toRetroactiveList(),
    override val schedule: Schedulable.Schedule =
        Schedulable.Schedule.NotAlways(),
    val locations: Set<String> = emptySet()
) : PackageItem(), Schedulable {

    override val packageSpec: PackageProvider.PackageSpec? get() = packageInfo
    override val entry: RecipeType get() = RecipeType.LOCATION

    /**
     * Only the package spec changes here; the name, websites, schedule and locations carry over
     * into the copy.
     */
    override fun createItem(packageSpec: PackageProvider.PackageSpec?): PackageItem {
        return copy(packageInfo = packageSpec)
    }

    override fun withName(name: String?): PackageItem {
        return copy(name = name)
    }

    override fun withSchedule(schedule: Schedulable.Schedule): PackageItem {
        return copy(schedule = schedule)
    }

    override fun withIdentifiableAllowedWebsites(identifiableAllowedWebsites: RetroactiveList<Website>): PackageItem {
        return copy(identifiableAllowedWebsites = identifiableAllowedWebsites)
    }

    override fun describeContents() = 0

    /**
     * The field order must match createFromParcel. The locations go out as a size prefix followed
     * by each string in the set's iteration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(packageInfo, flags)
        parcel.writeParcelable(identifiableAllowedWebsites, flags)
        parcel.writeParcelable(schedule, flags)
        parcel.writeInt(locations.size)
        locations.forEach {
            parcel.writeString(it)
        }
    }

    class LocationRecipeCreator : Parcelable.Creator<LocationRecipeBuilder> {
        // Entries are read as written, without dropping null strings
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LocationRecipeBuilder {
            // The !! on websites and schedule throws if either was written as null. The final cast
            // is unchecked, so a null entry would reach the Set<String>.
            return LocationRecipeBuilder(
                name = parcel.readString(),
                packageInfo = parcel.readParcelable(LocationRecipeBuilder::class.java.classLoader),
                identifiableAllowedWebsites = parcel.readParcelable(LocationRecipeBuilder::class.java.classLoader)!!,
                schedule = parcel.readParcelable(LocationRecipeBuilder::class.java.classLoader)!!,
                locations = parcel.readInt().let { size ->
                    LinkedHashSet<String?>(size).apply {
                        // If 2 was written, this reads exactly two strings. The LinkedHashSet
                        // keeps them in their written order.
                        repeat(size) { add(parcel.readString()) }
                    }
                } as Set<String>
            )
        }

        override fun newArray(size: Int): Array<LocationRecipeBuilder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationRecipeBuilder> = LocationRecipeCreator()
    }

}
