/*
 * Rebuilds the weblock screen's navigation arguments from a Bundle. After the class loader is set,
 * showCloseButton must be present, or IllegalArgumentException is thrown, and it is then read with
 * getBoolean.
 */
package app.ui.child.rules

import android.os.Bundle
import androidx.navigation.NavArgs

data class WeblockFragmentArgs(
    val showCloseButton: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeblockFragmentArgs {
            bundle.classLoader = WeblockFragmentArgs::class.java.classLoader

            require(bundle.containsKey("showCloseButton")) { "Required argument \"showCloseButton\" is missing and does not have an android:defaultValue" }
            val showCloseButton = bundle.getBoolean("showCloseButton")

            return WeblockFragmentArgs(showCloseButton)
        }
    }
}
