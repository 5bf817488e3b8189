/*
 * ViewModel that starts in DeviceRuleWizardState.INITIAL and passes RuleEvent handling to
 * ActorViewModel, using the given actor factory and SavedStateHandle. The nested Factory builds
 * one for each handle it receives.
 */
package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

@Suppress("UNCHECKED_CAST")
class RulesViewModel private constructor(
    actorFactory: DeviceRuleWizardViewModel.Factory,
    savedStateHandle: SavedStateHandle
) : ActorViewModel<RuleEvent, DeviceRuleWizardState>(
    DeviceRuleWizardState.INITIAL,
    actorFactory,
    savedStateHandle
) {

    class Factory constructor(private val actorFactory: DeviceRuleWizardViewModel.Factory) :
        ViewModelFactory<ViewModel> {
        override fun create(handle: SavedStateHandle): ViewModel {
            return RulesViewModel(
                actorFactory,
                handle
            )
        }
    }
}
