/*
 * Models the state of a load as Loading, Loaded or LoadFailed, each exposing the value known so
 * far. Loaded requires a non-null value, and LoadFailed adds the error that ended the load. Each
 * subclass implements Parcelable by hand. writeToParcel writes the value with writeValue, plus the
 * error as a Serializable for LoadFailed. The matching CREATOR reads these fields back in the same
 * order. Equality compares contents, not identity.
 */
package app.data.model

import android.os.Parcel
import android.os.Parcelable

sealed class LoadState<T> : Parcelable {
    abstract val value: T?

    class Loading<T>(override val value: T?) : LoadState<T>() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Loading<*>> {
                // readValue needs a class loader to rebuild custom value types, so the Loading
                // class's loader is passed.
                override fun createFromParcel(parcel: Parcel) = Loading<Any?>(
                    parcel.readValue(Loading::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<Loading<*>>(size)
            }
        }

        // Equality ignores T and the subclass's values alone. Loading(1) never equals Loaded(1),
        // even though both hold the same value.
        override fun equals(other: Any?) = when (other) {
            is Loading<*> -> value == other.value
            else -> false
        }
        // Kotlin's nullable hashCode gives 0 for a null value, so this stays consistent with
        // equals when both values are null.
        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Loading(value=$value)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(value)
        }
    }
    class Loaded<T : Any>(override val value: T): LoadState<T>() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Loaded<*>> {
                // Loaded's type keeps the written value non-null. If the parcel nonetheless yields
                // null, !! throws.
                @Suppress("DEPRECATION")
                override fun createFromParcel(parcel: Parcel) = Loaded<Any>(
                    parcel.readValue(Loaded::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Loaded<*>>(size)
            }
        }

        override fun equals(other: Any?) = when (other) {
            is Loaded<*> -> value == other.value
            else -> false
        }
        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String {
            return "Loaded(value=$value)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(value)
        }
    }
    class LoadFailed<T>(override val value: T?, val error: Throwable) : LoadState<T>() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LoadFailed<*>> {
                // readSerializable returns Serializable, so the cast turns it back into the
                // Throwable that writeToParcel stored.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): LoadFailed<Any?> = LoadFailed(
                    parcel.readValue(LoadFailed::class.java.classLoader),
                    parcel.readSerializable() as Throwable
                )

                override fun newArray(size: Int) = arrayOfNulls<LoadFailed<*>>(size)
            }
        }

        /**
         * Throwable does not override equals, so errors match only when they are the same
         * instance.
         */
        override fun equals(other: Any?) = when (other) {
            is LoadFailed<*> -> value == other.value && error == other.error
            else -> false
        }
        /**
         * The hash is computed as 31 * hash(value) + hash(error), with a null value counting as 0.
         */
        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + error.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(value=$value, error=$error)"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order matters here, because the CREATOR reads the value before the error.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(value)
            parcel.writeSerializable(error)
        }
    }
}
