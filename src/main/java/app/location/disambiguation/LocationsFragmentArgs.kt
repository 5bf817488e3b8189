/*
 * Carries the child identifier for the locations screen and rebuilds it from a Bundle, rejecting a
 * missing key, a null value, or an identifier type that is neither Parcelable nor Serializable.
 */
package app.location.disambiguation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable

data class LocationsFragmentArgs(
    val childIdentifier: ChildIdentifier
) : NavArgs {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationsFragmentArgs {
            // Lets the Bundle unmarshal the app's own Parcelable or Serializable classes.
            bundle.classLoader = LocationsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("childIdentifier")) {
                throw IllegalArgumentException("Required argument \"childIdentifier\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java) || Serializable::class.java.isAssignableFrom(
                    ChildIdentifier::class.java
                )
            ) {
                // A value of any other type fails the cast with ClassCastException, and null
                // throws IllegalArgumentException.
                val childIdentifier: ChildIdentifier = bundle["childIdentifier"] as ChildIdentifier? ?:
                throw IllegalArgumentException("Argument \"childIdentifier\" is marked as non-null but was passed a null value.")
                return LocationsFragmentArgs(
                    childIdentifier
                )
            } else {
                throw UnsupportedOperationException(ChildIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
