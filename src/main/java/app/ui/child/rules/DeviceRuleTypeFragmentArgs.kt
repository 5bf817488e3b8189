/*
 * Holds the one required navigation argument, a ChildIdentifier, and rebuilds it from a Bundle.
 * fromBundle first sets the bundle's class loader to this class's loader so the stored object can
 * be unpacked. It then requires that the key is present, that ChildIdentifier is Parcelable or
 * Serializable, and that the value is non-null. Any failure throws instead of returning.
 */
package app.ui.child.rules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable

data class DeviceRuleTypeFragmentArgs(val childIdentifier: ChildIdentifier) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceRuleTypeFragmentArgs {
            bundle.classLoader = DeviceRuleTypeFragmentArgs::class.java.classLoader
            val __childIdentifier: ChildIdentifier?
            if (bundle.containsKey("childIdentifier")) {
                // This tests the class, not the stored value, so it gives the same answer on every
                // call.
                if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java)
                    || Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)
                ) {
                    __childIdentifier = bundle["childIdentifier"] as ChildIdentifier?
                } else {
                    throw UnsupportedOperationException(ChildIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"childIdentifier\" is missing and does not have an android:defaultValue")
            }
            // A key present with a null value passes the containsKey check above and is rejected
            // here.
            if (__childIdentifier == null) {
                throw IllegalArgumentException("Argument \"childIdentifier\" is marked as non-null but was passed a null value.")
            }
            return DeviceRuleTypeFragmentArgs(__childIdentifier)
        }
    }
}
