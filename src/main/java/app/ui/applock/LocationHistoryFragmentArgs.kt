/*
 * Carries the required childIdentifier navigation argument and rebuilds it from a Bundle. It
 * throws IllegalArgumentException when the key is absent or holds null. It throws
 * UnsupportedOperationException when ChildIdentifier is neither Parcelable nor Serializable.
 */
package app.ui.applock

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable

data class LocationHistoryFragmentArgs(
    val childIdentifier: ChildIdentifier,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationHistoryFragmentArgs {
            // The class loader is set before reading, so that a Parcelable value can be unparceled
            // using the app's classes.
            bundle.classLoader = LocationHistoryFragmentArgs::class.java.classLoader
            return LocationHistoryFragmentArgs(
                if (!bundle.containsKey("childIdentifier")) {
                    throw IllegalArgumentException("Required argument \"childIdentifier\" is missing and does not have an android:defaultValue")
                } else {
                    // This checks the declared type, not the stored value, so it gives the same
                    // result for every bundle.
                    if (!Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java) &&
                        !Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            "${ChildIdentifier::class.java.name} must implement " +
                                    "Parcelable or Serializable or must be an Enum."
                        )
                    } else {
                        bundle.get("childIdentifier") as ChildIdentifier?
                            ?: throw IllegalArgumentException("Argument \"childIdentifier\" is marked as non-null but was passed a null value.")
                    }
                },
            )
        }
    }
}
