package app.ui.child.rules

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.FragmentContainerBinding3
import app.navigation.EmptyMainState
import app.navigation.MainActor.MainActorFactory
import app.navigation.MainActorAction
import app.navigation.MainViewModel
import app.navigation.MainViewModel.MainViewModelFactory
import app.ui.appbar.BaseFragment
import app.viewmodel.common.ActorViewModelProvider
import com.fenralio.parent.R

/** The wizard's first destination: a spinner shown until the wizard view model opens its first step. */
open class RuleWizardLoadingFragment : BaseFragment<MainActorAction, EmptyMainState, MainViewModel, FragmentContainerBinding3>(
    { inflater, parent, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_device_rule_wizard_loading, parent, attach) },
    {
        val factory = MainViewModelFactory((it as RuleWizardLoadingFragment).viewModelActorFactoryFactory)
        it.viewModels<MainViewModel> { ActorViewModelProvider(it, null, factory) }
    }) {

    lateinit var viewModelActorFactoryFactory: MainActorFactory

    // The wizard's own view model drives the steps, so this screen's states are ignored.
    override suspend fun handleState(state: EmptyMainState) {
    }
}
