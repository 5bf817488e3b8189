/*
 * Reads the required showCloseButton boolean from a navigation argument Bundle and throws when it
 * is absent.
 */
package app.ui.addchild

import android.os.Bundle
import androidx.navigation.NavArgs

data class QrCodePromptFragmentArgs(
    val showCloseButton: Boolean
) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): QrCodePromptFragmentArgs {
            bundle.classLoader = QrCodePromptFragmentArgs::class.java.classLoader
            val __showCloseButton : Boolean
            // The key is checked first because getBoolean returns false for a missing key, which
            // would hide an absent argument.
            if (bundle.containsKey("showCloseButton")) {
                __showCloseButton = bundle.getBoolean("showCloseButton")
            } else {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"showCloseButton\" is missing and does not have an android:defaultValue"
                )
            }
            return QrCodePromptFragmentArgs(__showCloseButton)
        }
    }
}
