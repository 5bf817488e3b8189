/*
 * Rebuilds the overview screen's navigation arguments from a Bundle and requires both the
 * childIdentifier key and the showCloseButton key. The class loader is set first so that a
 * Parcelable or Serializable ChildIdentifier can be read back. A missing key or a null identifier
 * fails with IllegalArgumentException. A ChildIdentifier type that is neither Parcelable nor
 * Serializable fails with UnsupportedOperationException.
 */
package app.ui.child.rules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable

data class OverviewFragmentArgs(
    val childIdentifier: ChildIdentifier,
    val showCloseButton: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OverviewFragmentArgs {
            bundle.classLoader = OverviewFragmentArgs::class.java.classLoader

            require(bundle.containsKey("childIdentifier")) { "Required argument \"childIdentifier\" is missing and does not have an android:defaultValue" }
            if (!(Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java)
                        || Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java))
            ) {
                throw UnsupportedOperationException(ChildIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val childIdentifier =
                requireNotNull(bundle.get("childIdentifier") as ChildIdentifier?) { "Argument \"childIdentifier\" is marked as non-null but was passed a null value." }

            require(bundle.containsKey("showCloseButton")) { "Required argument \"showCloseButton\" is missing and does not have an android:defaultValue" }
            // The key is known to be present, so getBoolean falls back to false only when the
            // stored value is not a Boolean.
            val showCloseButton = bundle.getBoolean("showCloseButton")

            return OverviewFragmentArgs(childIdentifier, showCloseButton)
        }
    }
}
