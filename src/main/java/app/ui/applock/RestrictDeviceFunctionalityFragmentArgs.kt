/*
 * Turns a navigation Bundle into a typed argument holder for the required childIdentifier.
 * fromBundle checks that the key is present, that the type can be stored in a Bundle, and that the
 * value is non-null, and it throws on any failure.
 */
package app.ui.applock

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable

data class RestrictDeviceFunctionalityFragmentArgs(
    val childIdentifier: ChildIdentifier
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestrictDeviceFunctionalityFragmentArgs {
            // Sets the class loader so app-defined Parcelable or Serializable values can be
            // unmarshalled.
            bundle.classLoader = RestrictDeviceFunctionalityFragmentArgs::class.java.classLoader
            val __childIdentifier : ChildIdentifier?
            if (bundle.containsKey("childIdentifier")) {
                // Bundles can carry only Parcelable or Serializable values, so any other type is
                // rejected.
                if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
                    __childIdentifier = bundle.get("childIdentifier") as ChildIdentifier?
                    if (__childIdentifier == null) {
                        // A present key holding null is rejected just like a missing key.
                        throw IllegalArgumentException("Argument \"childIdentifier\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ChildIdentifier::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so a missing key fails.
                throw IllegalArgumentException("Required argument \"childIdentifier\" is missing and does not have an android:defaultValue")
            }
            return RestrictDeviceFunctionalityFragmentArgs(__childIdentifier)
        }
    }
}
