/*
 * Carries the child identifier and close-button flag for motion selection and restores them from a
 * Bundle. fromBundle requires both keys, rejects a null identifier, and returns a new instance
 * only after both values are read.
 */
package app.ui.child.rules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable

data class MotionSelectionFragmentArgs(
    val childIdentifier: ChildIdentifier,
    val showCloseButton: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MotionSelectionFragmentArgs {
            // The bundle needs this class loader to rebuild the ChildIdentifier it holds.
            bundle.classLoader = MotionSelectionFragmentArgs::class.java.classLoader
            val __childIdentifier:ChildIdentifier?
            if (bundle.containsKey("childIdentifier")) {
                // The type check comes before the read, so a type that a Bundle cannot hold fails
                // with UnsupportedOperationException.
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
            // A key that is present but holds null still fails here, since the property is
            // non-null.
            if (__childIdentifier == null) {
                throw IllegalArgumentException("Argument \"childIdentifier\" is marked as non-null but was passed a null value.")
            }
            val __showCloseButton : Boolean
            // Without the containsKey check, getBoolean would silently give false for a missing
            // key.
            if (bundle.containsKey("showCloseButton")) {
                __showCloseButton = bundle.getBoolean("showCloseButton")
            } else {
                throw IllegalArgumentException("Required argument \"showCloseButton\" is missing and does not have an android:defaultValue")
            }
            return MotionSelectionFragmentArgs(__childIdentifier, __showCloseButton)
        }
    }
}
