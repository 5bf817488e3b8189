/*
 * Holds an immutable date-and-time recipe definition (optional name and package spec, a websites
 * list and a schedule) and moves it to and from a Parcel. Each with or create method returns a
 * changed copy and leaves the receiver as it was, so callers must keep the returned PackageItem.
 * The parcel constructor reads the fields in the same order writeToParcel writes them: name,
 * package info, websites, schedule.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable
import app.recipe.Schedulable.Schedule
import app.recipe.Schedulable.Schedule.NotAlways
import app.recipe.PackageProvider.PackageSpec
import app.retro.list.RetroactiveList
import app.util.CoroutineUtils.toRetroactiveList

data class DateTimeRecipeBuilder(
    override val name: String? = null,
    val packageInfo: PackageSpec? = null,
    override val identifiableAllowedWebsites: RetroactiveList<Website> = listOf<Website>().toRetroactiveList(),
    override val schedule: Schedule = NotAlways()
) : PackageItem(), Schedulable, Parcelable {

    /**
     * Exposes the constructor's packageInfo under the PackageItem property name; createItem is the
     * way to change it.
     */
    override val packageSpec: PackageSpec?
        get() = packageInfo

    override val entry: RecipeType
        get() = RecipeType.DATE_TIME

    override fun withIdentifiableAllowedWebsites(identifiableAllowedWebsites: RetroactiveList<Website>): PackageItem =
        copy(identifiableAllowedWebsites = identifiableAllowedWebsites)

    override fun createItem(packageSpec: PackageSpec?): PackageItem = copy(packageInfo = packageSpec)

    override fun withName(name: String?): PackageItem = copy(name = name)

    override fun withSchedule(schedule: Schedule): PackageItem = copy(schedule = schedule)

    /**
     * Websites and schedule are non-null fields, so a null parcel entry for either throws
     * NullPointerException through !!, while name and package info may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(DateTimeRecipeBuilder::class.java.classLoader),
        parcel.readParcelable(DateTimeRecipeBuilder::class.java.classLoader)!!,
        parcel.readParcelable(DateTimeRecipeBuilder::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(packageInfo, flags)
        parcel.writeParcelable(identifiableAllowedWebsites, flags)
        parcel.writeParcelable(schedule, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateTimeRecipeBuilder> {
        override fun createFromParcel(parcel: Parcel): DateTimeRecipeBuilder {
            return DateTimeRecipeBuilder(parcel)
        }

        override fun newArray(size: Int): Array<DateTimeRecipeBuilder?> {
            return arrayOfNulls(size)
        }
    }
}
