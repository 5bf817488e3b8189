/*
 * Hosts the device rule screens in a nested navigation host inside a full-screen dialog and ties
 * them to a RulesViewModel built by ViewModelFactoryLambda. Two more view models, for child device
 * info and device rules, are tied to the child_nav_graph back stack entry, so every screen in that
 * graph shares one instance of each. The device rules model needs the device info model's state
 * flow, so reading it builds the device info model first. A back press sends RuleEvent.Cancelled
 * to the wizard model. Each new state's navigation event is handed to DeviceRuleNavigationHandler
 * once the fragment is resumed.
 */
package app.ui.child.rules

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.rules.viewmodel.DeviceRuleWizardState
import app.rules.viewmodel.DeviceRuleWizardViewModel
import app.rules.viewmodel.RulesViewModel
import app.ui.appbar.BaseFullscreenDialogFragment
import app.ui.dialog.YesOrNoDialog
import app.ui.appbar.LaunchWhenResumedFunction
import app.rules.viewmodel.RuleEvent
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.ActorViewModelProvider
import app.viewmodel.child.AllowedAppsViewModel
import app.viewmodel.child.ChildDeviceInfoActor.Dependencies as ChildDeviceInfoFactory
import app.viewmodel.child.DeviceRulesViewModelActor.DeviceRulesViewModelActorFactoryFactory
import app.viewmodel.child.RecipeViewModel
import com.fenralio.parent.R
import app.databinding.BaseFragmentContainerBinding as FragmentDeviceRuleWizardBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 *      The wizard fragment which hosts the device rule screens in a
 *      nested navigation host
 */
open class DeviceRuleWizardFragment:
	BaseFullscreenDialogFragment<RuleEvent, DeviceRuleWizardState, RulesViewModel, FragmentDeviceRuleWizardBinding>(
		BindingInflater,
		ViewModelFactoryLambda
	),
	DeviceRuleWizardViewModelProvider{


	/**
	 * Injected fields must be set before ViewModelFactoryLambda or the lazy view models run;
	 * reading one earlier throws UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var viewModelActorFactoryFactory: DeviceRuleWizardViewModel.Dependencies

	@Inject
	lateinit var deviceRulesViewModelActorFactoryFactory: DeviceRulesViewModelActorFactoryFactory

	@Inject
	lateinit var childDeviceInfoDataViewModelActorFactoryFactory: ChildDeviceInfoFactory

	/**
	 *      View model for the device rules, scoped to the child navigation graph
	 */
	val deviceRulesViewModel by lazy {
		// Receives the device info state flow, so this line builds childDeviceInfoViewModel first
		// if it does not exist yet.
		val actorFactory = deviceRulesViewModelActorFactoryFactory.create(
			args.childIdentifier,
			getMainViewModel().actorChannel,
			childDeviceInfoViewModel.getStateFlow()
		)
		val deviceRulesFactory = RecipeViewModel.RecipeViewModelFactory(actorFactory)
		// Kept lazy so the back stack is searched only when the model is resolved;
		// getBackStackEntry throws IllegalArgumentException if child_nav_graph is not on the
		// stack.
		val owner = lazy { findNavController().getBackStackEntry(R.id.child_nav_graph) }
		// Calling .value resolves the model at once, giving the instance stored in the graph
		// entry.
		viewModels<RecipeViewModel>({owner.value}){ActorViewModelProvider(this, null, deviceRulesFactory)}.value
	}

	/**
	 *      View model for the child device info, scoped to the child navigation graph
	 */
	internal val childDeviceInfoViewModel by lazy {
		val allowedAppsActorFactory = childDeviceInfoDataViewModelActorFactoryFactory.create(args.childIdentifier,
			getMainViewModel().actorChannel)
		val allowedAppsViewModelFactory = AllowedAppsViewModel.AllowedAppsViewModelFactory(
			allowedAppsActorFactory
		)
		// Same graph-scoped owner as the device rules model, so both outlive this fragment while
		// the graph is on the stack.
		val owner = lazy { findNavController().getBackStackEntry(R.id.child_nav_graph) }
		viewModels<AllowedAppsViewModel>({owner.value}){ActorViewModelProvider(this, null, allowedAppsViewModelFactory)}.value
	}

	/** The fragment's arguments **/
	val args: DeviceRuleWizardFragmentArgs by navArgs()
	/**
	 * Starts out cancelled, so no work runs until onState passes the property reference to
	 * launchToConsume, which can read and replace it.
	 */
	var job: Job = SupervisorJob().apply { cancel() }
	/**
	 * The cast fails if fragmentContainerView is missing or is not a NavHostFragment, so use this
	 * only once the view exists.
	 */
	val navController: NavController by lazy{(childFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController}


	private companion object{
		const val DEFAULT_INDEX = 0
	}

	/**
	 * Reads getViewModel() on every access instead of holding its own copy.
	 */
	override val rulesViewModel: RulesViewModel get() = getViewModel()

	// ViewModelFactoryLambda reads the activity's view model before this fragment's own is made.
	public override fun getMainViewModel() = super.getMainViewModel()

	/** A NO answer to leaving is the wizard's back action: one step back, or closing at the first step. */
	private suspend fun emit(option: YesOrNoDialog.DialogOptions) {
		// A YES answer sends nothing.
		if (option == YesOrNoDialog.DialogOptions.NO) getViewModel().actorChannel.send(RuleEvent.Cancelled)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?){
		super.onViewCreated(view, savedInstanceState)
		// Bound to the view lifecycle, so the callback is removed when the view is destroyed and
		// the wizard, not the system, handles back.
		onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			// Sending to the channel suspends, so it is launched in the view's scope and cancelled
			// along with the view.
			viewLifecycleOwner.lifecycleScope.launch { emit(YesOrNoDialog.DialogOptions.NO)
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	override suspend fun onState(state: DeviceRuleWizardState){
		// The unchecked cast lets launchToConsume accept the model's event type. Null events are
		// ignored and others go to DeviceRuleNavigationHandler.
		with(state.navigation) { lifecycleScope.launchToConsume(::job, LaunchWhenResumedFunction, getViewModel() as ActorViewModel<RuleEvent?, *>) { it?.let(DeviceRuleNavigationHandler(this@DeviceRuleWizardFragment)) } }
	}
}
