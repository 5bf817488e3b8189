/*
 * Hosts the navigation container and reacts to each main state by starting work for its navigation
 * and error-alert parts. The view model is built through ActorViewModelProvider with
 * viewModelFactory, so that factory must be set before the view model is first requested.
 * handleState hands each part of the state, the property holding its job and a handler to
 * launchOnProperty.
 */
package app.base.ui

import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FragmentContainerBinding
import app.navigation.ChildDashboardViewModel
import app.navigation.ChildDashboardViewModel.ChildDashboardViewModelFactory
import app.navigation.MainAction
import app.navigation.MainState
import app.ui.appbar.BaseActivity
import app.viewmodel.common.ActorViewModelProvider
import com.fenralio.parent.R
import kotlinx.coroutines.Job

open class MainActivityImpl : BaseActivity<MainAction, MainState, ChildDashboardViewModel,
    FragmentContainerBinding>(
    layoutResId = R.layout.activity_main,
    viewModelDelegateProducer = {
      val factory = (it as MainActivityImpl).viewModelFactory
      it.viewModels<ChildDashboardViewModel> { ActorViewModelProvider(it, null, factory) }
    }
) {

  lateinit var viewModelFactory: ChildDashboardViewModelFactory

  // Start out finished so the first launch has nothing to wait for
  var navigationJob: Job = Job().apply { complete() }

  // Also starts completed, the same as navigationJob.
  var errorAlertJob: Job = Job().apply { complete() }

  // Looked up lazily on first use, so the fragment container must exist by then, and the cast
  // fails if that fragment is not a NavHostFragment.
  val navController: NavController by lazy {
    (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
  }

  override suspend fun handleState(state: MainState) {
    launchOnProperty(this::navigationJob, state.navigation, NavigationHandler(this))
    launchOnProperty(this::errorAlertJob, state.errorAlert, ErrorAlertHandler(this))
  }

  companion object {
    const val defaultFlags = 0
  }
}
