/*
 * Wraps live Google Maps markers, polylines and circles behind one type with an id, a kind tag and
 * remove(). Remote calls turn a checked RemoteException into RuntimeRemoteException. Equality and
 * hashing defer to the wrapped map object, so a new wrapper around the same object matches a
 * stored one.
 */
package app.map.markers

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

internal sealed class MapObjectItem {

    abstract val id: String
    abstract val type: ItemType

    class MarkerItem(val mapObject: com.google.android.gms.maps.model.Marker) : MapObjectItem() {
        /**
         * The marker id is read without the RemoteException conversion that the polyline and
         * circle ids use.
         */
        override val id: String get() = mapObject.id
        /**
         * Combined with id, as in MARKER to id, this forms the key into the view's overlayKeys.
         */
        override val type: ItemType = ItemType.MARKER
        override fun remove() {
            try {
                mapObject.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        /**
         * Two wrappers are equal when their markers are equal, and hashCode uses the same marker,
         * which keeps the equals and hashCode contract.
         */
        override fun equals(other: Any?): Boolean {
            return this@MarkerItem === other || other is MarkerItem && mapObject == other.mapObject
        }
        override fun hashCode(): Int = mapObject.hashCode()
        override fun toString(): String = "Marker(mapObject=$mapObject)"
    }
    /**
     * Same pattern as the marker item, but the id read is also guarded against RemoteException.
     */
    class PolylineItem(val mapObject: com.google.android.gms.maps.model.Polyline) : MapObjectItem() {
        override val id: String
            get() = try {
                mapObject.id
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        override val type: ItemType = ItemType.POLYLINE
        override fun remove() {
            try {
                mapObject.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        override fun equals(other: Any?): Boolean {
            return this@PolylineItem === other || other is PolylineItem && mapObject == other.mapObject
        }
        override fun hashCode(): Int = mapObject.hashCode()
        override fun toString(): String = "Polyline(mapObject=$mapObject)"
    }
    /**
     * Mirrors the polyline item for circles, with the same id guard, equality and hashing.
     */
    class CircleItem(val mapObject: com.google.android.gms.maps.model.Circle) : MapObjectItem() {
        override val id: String
            get() = try {
                mapObject.id
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        override val type: ItemType = ItemType.CIRCLE
        override fun remove() {
            try {
                mapObject.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        override fun equals(other: Any?): Boolean {
            return this@CircleItem === other || other is CircleItem && mapObject == other.mapObject
        }
        override fun hashCode(): Int = mapObject.hashCode()
        override fun toString(): String = "Circle(mapObject=$mapObject)"
    }

    /**
     * Removes only the object from the map; nothing here updates the view's overlay tables.
     */
    abstract fun remove()

    enum class ItemType {
        MARKER, POLYLINE, CIRCLE
    }
}
