/*
 * Defines the per-child tabs, each with a fixed numeric id, a title string resource and a factory
 * that builds a fresh fragment whose arguments carry the child's ChildIdentifier under
 * CHILD_IDENTIFIER_KEY.
 */
package app.ui.applock

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier

sealed class ChildTab {
    /**
     * Fixed per subclass and independent of the child: AllowedApps 0, DeviceRules 1, DeviceInfo 2.
     */
    abstract val id: Long
    abstract val titleRes: Int
    abstract val fragmentFactory: () -> Fragment
    data class DeviceRules(
        private val childIdentifier: ChildIdentifier
    ) : ChildTab() {

        override val id: Long = 1

        override val titleRes = R.string.device_rules

        /**
         * Each call builds a new fragment; the this@DeviceRules label makes childIdentifier
         * resolve to the tab's property rather than to the fragment that is the receiver inside
         * apply.
         */
        override val fragmentFactory = {
            ChildSetupActions().apply {
                // bundleOf throws IllegalArgumentException when called if ChildIdentifier is not a
                // type a Bundle can hold.
                arguments = bundleOf(
                    "CHILD_IDENTIFIER_KEY" to this@DeviceRules.childIdentifier
                )
            }
        }
    }


    data class AllowedApps(
        private val childIdentifier: ChildIdentifier
    ) : ChildTab() {

        override val id: Long = 0

        override val titleRes = R.string.allowed_apps

        override val fragmentFactory = {
            RestrictionFragmentArgs().apply {
                arguments = bundleOf(
                    "CHILD_IDENTIFIER_KEY" to childIdentifier
                )
            }
        }
    }

    data class DeviceInfo(
        private val childIdentifier: ChildIdentifier
    ): ChildTab() {

        override val id: Long = 2

        override val titleRes = R.string.device

        override val fragmentFactory = {
            DeviceRestrictionsBase().apply {
                arguments = bundleOf(
                    "CHILD_IDENTIFIER_KEY" to childIdentifier
                )
            }
        }
    }
}
