/*
 * Base for dialog fragments backed by an ActorViewModel, plus a ChildDashboardViewModel shared
 * through the host activity's ViewModelStore. When the view is created, it starts collecting the
 * view model's tickerStateFlow while started, optionally logs each ticker, and hands its state to
 * handleState. Dismissals are forwarded to the parent fragment when that fragment implements
 * OnDismissListener.
 */
package app.ui.appbar

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.data.model.FeatureFlag.LogActionsFlag
import app.featureflags.FeatureFlagStore
import app.featureflags.isEnabled
import app.navigation.ChildDashboardViewModel
import app.navigation.ChildDashboardViewModel.ChildDashboardViewModelFactory
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.ActorViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

abstract class BaseDialogFragment<Action : Any, State : Any, VM : ActorViewModel<Action, State>>(
  viewModelDelegateProducer: (Fragment) -> Lazy<VM>
) : DialogFragment() {
  @Inject lateinit var featureFlagManager: FeatureFlagStore

  @Inject lateinit var mainViewModelFactory: ChildDashboardViewModelFactory

  val viewModel: VM by lazy { viewModelDelegateProducer(this).value }

  /**
   * Scoped to the activity's store, so the activity and its other fragments get this same
   * instance. First access must happen while the fragment is attached, because requireActivity
   * throws otherwise.
   */
  val mainViewModel: ChildDashboardViewModel by lazy {
    val factory = mainViewModelFactory
    val activity = requireActivity()
    createViewModelLazy(
      ChildDashboardViewModel::class,
      { requireActivity().viewModelStore },
      { ActorViewModelProvider(activity, null, factory) }
    ).value
  }

  abstract suspend fun handleState(state: State)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Launched on the fragment's own lifecycleScope rather than the view lifecycle, and collection
    // pauses below STARTED.
    lifecycleScope.launchWhenStarted {
      viewModel.tickerStateFlow.onEach { ticker ->
        if (featureFlagManager.isEnabled(LogActionsFlag)) {
          timber.log.Timber.d("${this@BaseDialogFragment::class.java.simpleName}: $ticker")
        }
        handleState(ticker.state)
      }.collect()
    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  /**
   * Forwards the dismissal to the parent fragment when it listens for dialog dismissals.
   */
  override fun onDismiss(dialog: DialogInterface) {
    val parentDialogDismissListener: DialogInterface.OnDismissListener? =
      requireParentFragment() as? DialogInterface.OnDismissListener
    // The parent is notified before the superclass runs its own dismissal work.
    parentDialogDismissListener?.onDismiss(dialog)
    super.onDismiss(dialog)
  }
}
