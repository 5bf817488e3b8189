/*
 * Builds the lazily created view model for StopDeviceRulesDialog. It reads the dialog's injected
 * dependencies and arguments, plus the main view model's channel and the parent
 * DeviceRulesFragment view model's channel, and puts them into a DeviceRulesActorFactory. A
 * saved-state factory then lets viewModels create the view model with its SavedStateHandle.
 */
package app.ui.applock

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.child.StopDeviceRulesViewModel as AppLockViewModel
import app.viewmodel.child.DeviceRulesActor as StopDeviceRulesActor

internal object ViewModelInitializer : Function1<Fragment, Lazy<AppLockViewModel>> {
    override fun invoke(fragment: Fragment): Lazy<AppLockViewModel> {
        // Fails with ClassCastException for any other fragment type, and the parent cast below
        // needs a DeviceRulesFragment parent.
        val dialog = fragment as StopDeviceRulesDialog
        val dependencies = dialog.viewModelActorFactoryFactory
        // Built right away when invoke runs, so the dependencies and args must already be set at
        // that point.
        val actorFactory = StopDeviceRulesActor.DeviceRulesActorFactory(
            dialog.args.childIdentifier,
            dialog.args.udid,
            dialog.mainViewModel.actorChannel,
            (dialog.requireParentFragment() as DeviceRulesFragment).viewModel.actorChannel,
            dependencies.dataLayer,
            dependencies.featureFlagManager
        )
        val viewModelFactory = AppLockViewModel.Factory(actorFactory)
        return fragment.viewModels<AppLockViewModel> {
            // No default arguments are passed, so the handle starts from saved state only.
            object : AbstractSavedStateViewModelFactory(fragment, null) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    viewModelFactory.create(handle) as T
            }
        }
    }
}
