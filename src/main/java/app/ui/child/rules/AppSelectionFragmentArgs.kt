/*
 * Holds the two navigation arguments for app selection and rebuilds them from a Bundle. fromBundle
 * sets the bundle's class loader, then reads childIdentifier and showCloseButton in that order,
 * throwing as soon as either is absent or the identifier is null.
 */
package app.ui.child.rules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable

data class AppSelectionFragmentArgs(
    val childIdentifier: ChildIdentifier,
    val showCloseButton: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppSelectionFragmentArgs {
            // Setting the class loader lets the bundle rebuild the ChildIdentifier object it
            // holds.
            bundle.classLoader = AppSelectionFragmentArgs::class.java.classLoader
            val __childIdentifier: ChildIdentifier?
            if (bundle.containsKey("childIdentifier")) {
                // Only Parcelable or Serializable types can be read back from a Bundle here; any
                // other type is refused with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
                    __childIdentifier = bundle.get("childIdentifier") as ChildIdentifier?
                } else {
                    throw UnsupportedOperationException(ChildIdentifier::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"childIdentifier\" is missing and does not have an android:defaultValue")
            }
            if (__childIdentifier == null) {
                throw IllegalArgumentException("Argument \"childIdentifier\" is marked as non-null but was passed a null value.")
            }
            val __showCloseButton : Boolean
            if (bundle.containsKey("showCloseButton")) {
                // containsKey is checked first because getBoolean returns false for a missing key,
                // which would hide an absent argument.
                __showCloseButton = bundle.getBoolean("showCloseButton")
            } else {
                throw IllegalArgumentException("Required argument \"showCloseButton\" is missing and does not have an android:defaultValue")
            }
            return AppSelectionFragmentArgs(__childIdentifier, __showCloseButton)
        }
    }
}
