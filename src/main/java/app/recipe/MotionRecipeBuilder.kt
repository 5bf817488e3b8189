/*
 * An immutable motion recipe item that can be written to and read back from an Android Parcel.
 * createItem and the with* methods return modified copies. writeToParcel writes the name, package
 * spec, websites and schedule, then a count followed by each motion's enum name.
 * MotionRecipeCreator reads them back positionally in that order, so any new field must be added
 * to both methods in the same place.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable
import app.retro.list.RetroactiveList
import app.util.CoroutineUtils.toRetroactiveList

data class MotionRecipeBuilder(
    override val name: String? = null,
    val packageInfo: PackageProvider.PackageSpec? = null,
    override val identifiableAllowedWebsites: RetroactiveList<Website> = listOf<Website>().toRetroactiveList(),
    override val schedule: Schedulable.Schedule =
        Schedulable.Schedule.NotAlways(),
    val motions: Set<MotionType> = emptySet()
) : PackageItem(), Schedulable {

    override val packageSpec: PackageProvider.PackageSpec? get() = packageInfo
    override val entry: RecipeType get() = RecipeType.MOTION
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

    override fun describeContents(): Int = 0

    /**
     * Each motion is stored by its name string, so renaming a MotionType constant makes existing
     * parcels fail to read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(packageInfo, flags)
        parcel.writeParcelable(identifiableAllowedWebsites, flags)
        parcel.writeParcelable(schedule, flags)
        parcel.writeInt(motions.size)
        motions.forEach {
            parcel.writeString(it.name)
        }
    }

    class MotionRecipeCreator : Parcelable.Creator<MotionRecipeBuilder> {
        override fun createFromParcel(parcel: Parcel): MotionRecipeBuilder {
            // Arguments are positional and follow the constructor order. The !! on websites and
            // schedule throws if either was written as null.
            return MotionRecipeBuilder(
                parcel.readString(),
                parcel.readParcelable(MotionRecipeBuilder::class.java.classLoader),
                parcel.readParcelable(MotionRecipeBuilder::class.java.classLoader)!!,
                parcel.readParcelable(MotionRecipeBuilder::class.java.classLoader)!!,
                parcel.readInt().let { size ->
                    LinkedHashSet<MotionType>(size).apply {
                        // For example, a count of 2 followed by "WALKING" and "CYCLING" gives a
                        // set with those two in that order. A null or unknown name throws.
                        repeat(size) { add(MotionType.valueOf(parcel.readString()!!)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MotionRecipeBuilder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MotionRecipeBuilder> = MotionRecipeCreator()
    }

}
