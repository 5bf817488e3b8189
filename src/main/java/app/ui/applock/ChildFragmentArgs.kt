/*
 * Navigation arguments for a screen that needs exactly one ChildIdentifier. fromBundle reads it
 * from the "childIdentifier" key and throws instead of returning args without it.
 */
package app.ui.applock

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable

data class ChildFragmentArgs(val childIdentifier: ChildIdentifier): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChildFragmentArgs {
            // Uses this class's loader so the stored ChildIdentifier can be restored when the
            // bundle is read.
            bundle.classLoader = ChildFragmentArgs::class.java.classLoader
            val __childIdentifier : ChildIdentifier?
            if (bundle.containsKey("childIdentifier")) {
                // This is a runtime type check: if ChildIdentifier is neither Parcelable nor
                // Serializable, the read fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java) || Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
                    __childIdentifier = bundle.get("childIdentifier") as ChildIdentifier?
                } else {
                    throw UnsupportedOperationException(ChildIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here; an absent key is rejected
                // below.
                if (__childIdentifier == null) {
                    throw IllegalArgumentException("Argument \"childIdentifier\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"childIdentifier\" is missing and does not have an android:defaultValue")
            }
            return ChildFragmentArgs(__childIdentifier)
        }
    }
}
