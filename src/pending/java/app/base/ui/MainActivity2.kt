package app.base.ui

import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.navigation.ChildDashboardActor
import app.base.navigation.ChildDashboardActorFactory
import app.navigation.ChildDashboardViewModel
import app.navigation.ChildDashboardViewModelFactory
import app.navigation.MainState
import app.ui.appbar.BaseActivity
import com.fenralio.parent.R
import kotlinx.coroutines.Job

open class MainActivity2 : BaseActivity<MainState, ChildDashboardActor,
    ChildDashboardActorFactory, ChildDashboardViewModel, ChildDashboardViewModelFactory>(
    layoutId = R.layout.activity_main,
    viewModelInitialization = {
      val factory = (this as MainActivity2).viewModelFactory
      viewModels<ChildDashboardViewModel> { savedStateFactory(this, null, factory) }
    }
) {

  lateinit var viewModelFactory: ChildDashboardViewModelFactory

  // Start out finished so the first launch has nothing to wait for
  var navigationJob: Job = Job().apply { complete() }

  // Also created already completed, like navigationJob.
  var errorAlertJob: Job = Job().apply { complete() }

  // Lazy, so the lookup waits for first use, after the container exists; the cast throws if it
  // holds no NavHostFragment.
  val navController: NavController by lazy {
    (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
  }

  override suspend fun onStateChanged(state: MainState) {
    // Navigation and error alerts each use their own job property.
    launchOnProperty(this::navigationJob, state.navigation, NavigationHandler(this))
    launchOnProperty(this::errorAlertJob, state.errorAlert, ErrorAlertHandler(this))
  }

  companion object {
    const val defaultFlags = 0
  }
}
