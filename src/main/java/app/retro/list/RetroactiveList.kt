/*
 * Parcelable map of Long keys to entries, held in an OrderedMapHolder alongside a nextKey value.
 * Equality, hashing and parceling all use the pair of nextKey and holder.
 */
package app.retro.list

import android.os.Parcel
import android.os.Parcelable
import app.recipe.OrderedMapHolder

class RetroactiveList<T : Any> private constructor(
    val nextKey: Long,
    private val identifiableMapHolder: OrderedMapHolder<Long, T>
) : Any(), Parcelable {
    /**
     * Public entry point that wraps a plain map in an OrderedMapHolder, since the primary
     * constructor is private.
     */
    constructor(nextId: Long, map: Map<Long, T>) : this(nextId, OrderedMapHolder(map))

    val map: Map<Long, T> by identifiableMapHolder::map
    /**
     * Copies the current entries into a new list on each read.
     */
    val entries get() = map.entries.toList()

    override fun describeContents() = 0

    override fun equals(other: Any?) = this === other || other is RetroactiveList<*>
            && nextKey == other.nextKey && identifiableMapHolder == other.identifiableMapHolder

    /**
     * Uses the same two fields as equals. For example, nextKey 2 and a holder hash of 5 give
     * 2*31+5 = 67.
     */
    override fun hashCode() =
        nextKey.hashCode() * 31 + identifiableMapHolder.hashCode()

    override fun toString() =
        "RetroactivelyIdentifiableList(nextKey=$nextKey, identifiableMapHolder=$identifiableMapHolder)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(nextKey)
        // Written after nextKey, so createFromParcel must read the two values back in this same
        // order.
        parcel.writeValue(identifiableMapHolder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetroactiveList<*>> = object : Parcelable.Creator<RetroactiveList<*>> {
            override fun createFromParcel(parcel: Parcel): RetroactiveList<*> {
                return RetroactiveList<Any>(
                    nextKey = parcel.readLong(),
                    identifiableMapHolder = parcel.readValue(RetroactiveList::class.java.classLoader)
                            as OrderedMapHolder<Long, Any>
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RetroactiveList<*>>(size)
        }
    }

}
