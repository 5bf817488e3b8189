/*
 * Makes the lazy RulesViewModel for a DeviceRuleWizardFragment. It builds
 * DeviceRuleWizardViewModel.Factory from the fragment's arguments, both actor channels and the
 * injected dependencies, then wraps it in RulesViewModel.Factory. The result is scoped to the
 * fragment itself.
 */
package app.ui.child.rules

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.rules.viewmodel.DeviceRuleWizardViewModel
import app.rules.viewmodel.RulesViewModel
import app.viewmodel.common.ActorViewModelProvider

public object ViewModelFactoryLambda: (Fragment) -> Lazy<RulesViewModel> {
	override fun invoke(fragment: Fragment): Lazy<RulesViewModel> {
		// The cast throws ClassCastException for any other fragment. The factory is built right
		// away, so the injected fields and child_nav_graph must already be available.
		val params = (fragment as DeviceRuleWizardFragment).run{
			with(viewModelActorFactoryFactory){
				with(
					DeviceRuleWizardViewModel.Factory(args.childIdentifier,
						args.nonRealtimeRecipe,
						getMainViewModel().actorChannel,
						deviceRulesViewModel.actorChannel,
						dataLayer,
						networkTransformer,
						featureFlagManager
					)
				){
					RulesViewModel.Factory(this)
				}
			}
		}
		return fragment.viewModels {ActorViewModelProvider(fragment, null, params)}
	}
}
