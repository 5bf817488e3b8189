/*
 * Carries the wizard's two navigation arguments and rebuilds them from a Bundle, checking each
 * one's presence, type and nullability before constructing the value.
 */
package app.location.config

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.JamfLocation

data class LocationWizardFragmentArgs(
    val childIdentifier: ChildIdentifier,
    val location: JamfLocation?
) : NavArgs {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationWizardFragmentArgs {
            // The Bundle must use this class's loader to unmarshal the app's own Parcelable or
            // Serializable values.
            bundle.classLoader = LocationWizardFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("childIdentifier")) {
                throw IllegalArgumentException("Required argument \"childIdentifier\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java) || java.io.Serializable::class.java.isAssignableFrom(
                    ChildIdentifier::class.java
                )
            ) {
                // A present key that holds null throws here, and a value of another type throws
                // ClassCastException from the cast.
                val childIdentifier: ChildIdentifier = bundle["childIdentifier"] as ChildIdentifier? ?:
                throw IllegalArgumentException("Argument \"childIdentifier\" is marked as non-null but was passed a null value.")
                // The key must exist even though its value may be null. A bundle with location
                // mapped to null yields args with a null location, while a bundle without the key
                // throws.
                if (!bundle.containsKey("location")) {
                    throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
                } else if (Parcelable::class.java.isAssignableFrom(JamfLocation::class.java) || java.io.Serializable::class.java.isAssignableFrom(
                        JamfLocation::class.java
                    )
                ) {
                    val location: JamfLocation? = bundle["location"] as JamfLocation?
                    return LocationWizardFragmentArgs(
                        childIdentifier,
                        location
                    )
                } else {
                    throw UnsupportedOperationException(JamfLocation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw UnsupportedOperationException(ChildIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
