/*
 * Rebuilds this fragment's navigation arguments from a Bundle, which must hold a non-null
 * childIdentifier and a showCloseButton flag. fromBundle reads the two keys in turn and throws
 * IllegalArgumentException as soon as one is missing or null, so any instance it returns holds
 * both values.
 */
package app.ui.child.rules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable

data class PackageSelectionFragmentArgs(
    val childIdentifier: ChildIdentifier,
    val showCloseButton: Boolean
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PackageSelectionFragmentArgs {
            // The class loader is set before reading so that the Parcelable or Serializable
            // ChildIdentifier can be unmarshalled from this app's classes.
            bundle.classLoader = PackageSelectionFragmentArgs::class.java.classLoader
            val __childIdentifier : ChildIdentifier?
            if (bundle.containsKey("childIdentifier")) {
                // Unless ChildIdentifier is Parcelable or Serializable, this throws
                // UnsupportedOperationException, since those are the only forms read back here
                // through bundle.get.
                if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
                    __childIdentifier = bundle.get("childIdentifier") as ChildIdentifier?
                } else {
                    throw UnsupportedOperationException(ChildIdentifier::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__childIdentifier == null) {
                    throw IllegalArgumentException("Argument \"childIdentifier\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"childIdentifier\" is missing and does not have an android:defaultValue")
            }
            val __showCloseButton : Boolean
            if (bundle.containsKey("showCloseButton")) {
                // Presence is checked first because getBoolean returns false for an absent key
                // instead of failing.
                __showCloseButton = bundle.getBoolean("showCloseButton")
            } else {
                throw IllegalArgumentException("Required argument \"showCloseButton\" is missing and does not have an android:defaultValue")
            }
            return PackageSelectionFragmentArgs(__childIdentifier,
                        __showCloseButton
                    )
        }
    }
}
