/*
 * Turns a launch-dialog event into a child registration dialog built from the scanned raw URI; any
 * other event, including null, does nothing.
 */
package app.ui.addchild

import androidx.core.os.bundleOf
import app.addchild.viewmodel.QrCodeScanningState.LaunchDialog

class ChildRegistrationHandler(
    val fragment: QrCodeScanningFragmentImpl
) : (LaunchDialog?) -> Unit {

    override fun invoke(it: LaunchDialog?): Unit = when (it) {
        is LaunchDialog.LaunchRegisterChild -> {
            // The arguments go into the dialog's bundle under the key "arguments".
            RegisterChildFragment.Arguments(it.rawUriValue)
                .let { args -> RegisterChildFragment().apply { arguments = bundleOf("arguments" to args) } }
                .show(fragment.childFragmentManager, "RegisterChild")
        }

        else -> Unit
    }
}
