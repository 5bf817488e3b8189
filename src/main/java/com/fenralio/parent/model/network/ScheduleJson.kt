/*
 * Holds a weekly schedule exchanged over the network: seven per-day flags plus begin and end
 * strings. Each field is an Optional that defaults to Optional.Absent, so a field left out of the
 * payload stays distinct from one that is present. During kotlinx serialization,
 * BooleanValueSerializer and StringSerializer convert the fields. The object also travels as a
 * Parcelable, so writeToParcel and Creator.createFromParcel must handle the nine fields in one
 * fixed order.
 */
package com.fenralio.parent.model.network

import android.os.Parcel
import android.os.Parcelable
import app.network.serializers.BooleanValueSerializer
import app.network.serializers.Optional
import app.network.serializers.StringSerializer
import kotlinx.serialization.Serializable

@Serializable
class ScheduleJson(
    @Serializable(with = BooleanValueSerializer::class) val monday: Optional<Boolean> = Optional.Absent,
    @Serializable(with = BooleanValueSerializer::class) val tuesday: Optional<Boolean> = Optional.Absent,
    @Serializable(with = BooleanValueSerializer::class) val wednesday: Optional<Boolean> = Optional.Absent,
    @Serializable(with = BooleanValueSerializer::class) val thursday: Optional<Boolean> = Optional.Absent,
    @Serializable(with = BooleanValueSerializer::class) val friday: Optional<Boolean> = Optional.Absent,
    @Serializable(with = BooleanValueSerializer::class) val saturday: Optional<Boolean> = Optional.Absent,
    @Serializable(with = BooleanValueSerializer::class) val sunday: Optional<Boolean> = Optional.Absent,

    @Serializable(with = StringSerializer::class) val begin: Optional<String> = Optional.Absent,
    @Serializable(with = StringSerializer::class) val end: Optional<String> = Optional.Absent,
): Parcelable {
    /**
     * Returns no flags, meaning the parcel content carries no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0
    /**
     * Writes Monday through Sunday, then begin, then end. Optional is handed to writeParcelable,
     * so it must itself be Parcelable. Adding, removing or reordering a field here needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(monday, flags)
        parcel.writeParcelable(tuesday, flags)
        parcel.writeParcelable(wednesday, flags)
        parcel.writeParcelable(thursday, flags)
        parcel.writeParcelable(friday, flags)
        parcel.writeParcelable(saturday, flags)
        parcel.writeParcelable(sunday, flags)
        parcel.writeParcelable(begin, flags)
        parcel.writeParcelable(end, flags)
    }

    /**
     * Two schedules are equal only when all nine Optional values compare equal, so Absent and a
     * present value count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleJson) return false
        return monday == other.monday &&
                tuesday == other.tuesday &&
                wednesday == other.wednesday &&
                thursday == other.thursday &&
                friday == other.friday &&
                saturday == other.saturday &&
                sunday == other.sunday &&
                begin == other.begin &&
                end == other.end
    }

    /**
     * Folds the nine field hashes in declaration order with the usual multiply-by-31 step, and Int
     * overflow simply wraps. Any field added to equals belongs here too.
     */
    override fun hashCode(): Int {
        var result = monday.hashCode()
        result = 31 * result + tuesday.hashCode()
        result = 31 * result + wednesday.hashCode()
        result = 31 * result + thursday.hashCode()
        result = 31 * result + friday.hashCode()
        result = 31 * result + saturday.hashCode()
        result = 31 * result + sunday.hashCode()
        result = 31 * result + begin.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScheduleJson(monday=$monday, tuesday=$tuesday, wednesday=$wednesday, thursday=$thursday, friday=$friday, saturday=$saturday, sunday=$sunday, begin=$begin, end=$end)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleJson> = Creator()
    }

    class Creator : Parcelable.Creator<ScheduleJson> {
        /**
         * The untyped readParcelable(ClassLoader) is deprecated from API 33. This class's loader
         * lets the Optional classes be found.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): ScheduleJson {
            // Arguments are positional and must be read in the order writeToParcel wrote them. The
            // first call names its type, and the rest take theirs from the constructor parameters.
            // A null read throws at the !!.
            return ScheduleJson(
                parcel.readParcelable<Optional<Boolean>>(ScheduleJson::class.java.getClassLoader())!!,
                parcel.readParcelable(ScheduleJson::class.java.getClassLoader())!!,
                parcel.readParcelable(ScheduleJson::class.java.getClassLoader())!!,
                parcel.readParcelable(ScheduleJson::class.java.getClassLoader())!!,
                parcel.readParcelable(ScheduleJson::class.java.getClassLoader())!!,
                parcel.readParcelable(ScheduleJson::class.java.getClassLoader())!!,
                parcel.readParcelable(ScheduleJson::class.java.getClassLoader())!!,
                parcel.readParcelable(ScheduleJson::class.java.getClassLoader())!!,
                parcel.readParcelable(ScheduleJson::class.java.getClassLoader())!!,
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ScheduleJson?> {
            return arrayOfNulls(size)
        }
    }
}
