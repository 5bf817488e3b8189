/*
 * Holds the two required navigation arguments for the date and time selection screen, rebuilds
 * them from a Bundle and compares them by value. fromBundle reads childIdentifier and then
 * showCloseButton. It throws IllegalArgumentException if either key is missing or the identifier
 * is null, so the caller must put both keys in before navigating. equals, hashCode and toString
 * all use the same two fields, so instances built from equal bundles compare equal.
 */
package app.ui.child.rules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable

class DateTimeSelectionFragmentArgs(val childIdentifier: ChildIdentifier, val showCloseButton: Boolean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DateTimeSelectionFragmentArgs {
            // The class loader is set before get is called below so that the Bundle can unparcel
            // ChildIdentifier with this app's classes.
            bundle.classLoader = DateTimeSelectionFragmentArgs::class.java.classLoader
            val __childIdentifier: ChildIdentifier?
            if (bundle.containsKey("childIdentifier")) {
                // Only a Parcelable or Serializable ChildIdentifier can be read back; any other
                // type throws UnsupportedOperationException before the value is touched.
                if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java) || Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
                    __childIdentifier = bundle.get("childIdentifier") as ChildIdentifier?
                } else {
                    throw UnsupportedOperationException(ChildIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__childIdentifier == null) {
                    throw IllegalArgumentException("Argument \"childIdentifier\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"childIdentifier\" is missing and does not have an android:defaultValue")
            }
            val __showCloseButton: Boolean
            if (bundle.containsKey("showCloseButton")) {
                // getBoolean runs only after containsKey, so a missing key fails here instead of
                // silently becoming false.
                __showCloseButton = bundle.getBoolean("showCloseButton")
            } else {
                throw IllegalArgumentException("Required argument \"showCloseButton\" is missing and does not have an android:defaultValue")
            }
            return DateTimeSelectionFragmentArgs(
                childIdentifier = __childIdentifier,
                showCloseButton = __showCloseButton
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is DateTimeSelectionFragmentArgs) {
            false
        } else {
            childIdentifier == other.childIdentifier && showCloseButton == other.showCloseButton
        }
    }

    override fun hashCode(): Int {
        var result: Int = childIdentifier.hashCode()
        // For example, an identifier hash of 5 with showCloseButton true gives 31*5+1 = 156.
        result = 31 * result + (if (showCloseButton) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DateTimeSelectionFragmentArgs(childIdentifier=$childIdentifier, showCloseButton=$showCloseButton)"
    }
}
