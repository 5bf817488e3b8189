/*
 * Carries a map through a Parcel while keeping its iteration order. Writing emits the size and
 * then alternating keys and values, and reading rebuilds them into a LinkedHashMap in that same
 * sequence.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

data class OrderedMapHolder<K, V>(val map: Map<K, V>) : Parcelable {

    // Writes the entry count, then each key followed by its value, keeping the map's order
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(map.size)
        for ((key, value) in map) {
            parcel.writeValue(key)
            parcel.writeValue(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderedMapHolder<*, *>> = object : Parcelable.Creator<OrderedMapHolder<*, *>> {
            override fun createFromParcel(parcel: Parcel): OrderedMapHolder<*, *> {
                val size = parcel.readInt()
                // LinkedHashMap keeps insertion order, so entries come back in the order they were
                // written; a size of 0 yields an empty map.
                val map = LinkedHashMap<Any?, Any?>(size)
                for (i in 0 until size) {
                    // The key has to be read before the value, in the order writeToParcel wrote
                    // them.
                    map.put(
                        parcel.readValue(OrderedMapHolder::class.java.classLoader),
                        parcel.readValue(OrderedMapHolder::class.java.classLoader)
                    )
                }
                return OrderedMapHolder(map)
            }

            override fun newArray(size: Int): Array<OrderedMapHolder<*, *>?> = arrayOfNulls(size)
        }
    }
}
