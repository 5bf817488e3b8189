/*
 * Describes items that carry a weekly schedule, which is either Always or NotAlways (a set of
 * weekdays plus a begin and end time). Both variants are Parcelable, so a schedule can be written
 * inside an item's parcel. withSchedule returns a new PackageItem and leaves the receiver's
 * schedule unchanged.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime

interface Schedulable {
    val schedule: Schedule

    fun withSchedule(schedule: Schedule): PackageItem

    sealed class Schedule: Parcelable {
        /**
         * Tells whether the schedule applies on any day: Always is always active, and NotAlways
         * only when at least one weekday is set.
         */
        abstract val isActive: Boolean

        /**
         * The defaults select no day and span 07:00 to 17:00, so a plain NotAlways() reports
         * isActive false.
         */
        data class NotAlways(
            val monday: Boolean = false,
            val tuesday: Boolean = false,
            val wednesday: Boolean = false,
            val thursday: Boolean = false,
            val friday: Boolean = false,
            val saturday: Boolean = false,
            val sunday: Boolean = false,
            val begin: LocalTime = LocalTime.of(7, 0),
            val end: LocalTime = LocalTime.of(17, 0)
        ): Schedule() {
            override val isActive: Boolean
                get() = monday || tuesday || wednesday || thursday || friday || saturday || sunday

            /**
             * Reads seven ints, Monday first, treating any nonzero value as true, then two
             * serialized LocalTime values; this order must match writeToParcel exactly or the
             * fields shift.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as LocalTime,
                parcel.readSerializable() as LocalTime
            )

            /**
             * Writes each day as 1 or 0; for example, only Friday set gives 0,0,0,0,1,0,0,
             * followed by begin and end.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (monday) 1 else 0)
                parcel.writeInt(if (tuesday) 1 else 0)
                parcel.writeInt(if (wednesday) 1 else 0)
                parcel.writeInt(if (thursday) 1 else 0)
                parcel.writeInt(if (friday) 1 else 0)
                parcel.writeInt(if (saturday) 1 else 0)
                parcel.writeInt(if (sunday) 1 else 0)
                parcel.writeSerializable(begin)
                parcel.writeSerializable(end)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<NotAlways> {
                override fun createFromParcel(parcel: Parcel): NotAlways {
                    return NotAlways(parcel)
                }

                override fun newArray(size: Int): Array<NotAlways?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object Always: Schedule() {
            override val isActive: Boolean
                get() = true

            /**
             * Has no fields, so it writes only a 1 marker, which the CREATOR below checks on read.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            // A zero marker in the parcel yields null instead of the singleton
            @JvmField
            val CREATOR = object : Parcelable.Creator<Always> {
                override fun createFromParcel(parcel: Parcel): Always? {
                    return if (parcel.readInt() != 0) Always else null
                }

                override fun newArray(size: Int): Array<Always?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
