/*
 * Inflates a data-binding layout, lazily resolves the fragment's own view model and an
 * activity-scoped dashboard view model, and feeds each state from the view model's ticker flow to
 * the subclass's handleState. The binding and the lifecycle filter exist only between
 * onCreateView/onViewCreated and onDestroyView, so binding access and flow filtering are only
 * valid in that window. Back presses go to the parent fragment's dispatcher.
 */
package app.ui.appbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.data.model.FeatureFlag
import app.featureflags.FeatureFlagStore
import app.featureflags.isEnabled
import app.navigation.ChildDashboardViewModel
import app.util.hideKeyboard
import app.util.logDebug
import app.util.showKeyboard
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.ActorViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * baseFragment with the basic init stuff required.
 */
abstract class BaseFragment<A, S, VM : ActorViewModel<A, S>, VDB : ViewDataBinding>(
    private val dataBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VDB,
    viewModelDelegateProducer: (Fragment) -> Lazy<VM>
) : Fragment(), FlowTransform, OnBackPressedDispatcherOwner {

    @Inject
    lateinit var navigation: Marker

    @Inject
    lateinit var featureFlagManager: FeatureFlagStore

    @Inject
    lateinit var mainViewModelFactory: ChildDashboardViewModel.ChildDashboardViewModelFactory

    var binding: VDB? = null
        private set

    /**
     * The producer is invoked only on the first read of viewModel, and this outer lazy caches the
     * delegate's value.
     */
    private val viewModelLazy: Lazy<VM> = lazy { viewModelDelegateProducer(this).value }
    /**
     * Reads the lateinit factory and requireActivity on first access, so mainViewModel must not be
     * read before injection and attachment, or it throws.
     */
    private val mainViewModelLazy: Lazy<ChildDashboardViewModel> = lazy {
        val factory = mainViewModelFactory
        val activity = requireActivity()
        activityViewModels<ChildDashboardViewModel> { ActorViewModelProvider(activity, null, factory) }.value
    }

    /**
     * Filter bound to the view lifecycle; cleared in onDestroyView.
     */
    private var stateFilter: FlowTransform? = null

    /**
     * Throws NullPointerException before onViewCreated or after onDestroyView, because stateFilter
     * is null then.
     */
    override fun <T> Flow<T>.filterIsStateAtLeast(state: Lifecycle.State): Flow<T> =
        stateFilter!!.run { filterIsStateAtLeast(state) }

    open fun <T> Flow<T>.filterIsResumed(): Flow<T> =
        filterIsStateAtLeast(Lifecycle.State.RESUMED)

    val mainViewModel: ChildDashboardViewModel
        get() = mainViewModelLazy.value

    val viewModel: VM
        get() = viewModelLazy.value

    /**
     * Requires a parent fragment that implements OnBackPressedDispatcherOwner; otherwise
     * requireParentFragment or the cast throws.
     */
    override fun getOnBackPressedDispatcher(): OnBackPressedDispatcher =
        (requireParentFragment() as OnBackPressedDispatcherOwner).onBackPressedDispatcher

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = dataBindingInflater(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view hierarchy while
        // the fragment itself lives on.
        binding = null
        stateFilter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stateFilter = LifecycleStateFilter(viewLifecycleOwner)
        val textField = findTextField()
        // A subclass that supplies a text field gets the keyboard shown for it; otherwise the
        // keyboard is hidden.
        if (textField == null) binding!!.root.hideKeyboard() else textField.showKeyboard()

        // Collection is scoped to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.tickerStateFlow.onEach { ticker ->
                if (featureFlagManager.isEnabled(FeatureFlag.LogActionsFlag))
                    logDebug("${this@BaseFragment.javaClass.simpleName}: $ticker")

                handleState(ticker.state)
            }.collect()
        }
    }

    /**
     * Override to choose the field that receives the keyboard; the default null hides it.
     */
    open fun findTextField(): EditText? {
        return null
    }

    abstract suspend fun handleState(state: S)
}
