/*
 * Base for activities that inflate a data-binding layout and render state from an ActorViewModel.
 * The view model is created lazily through the supplied producer. On create, the activity collects
 * the view model's tickerStateFlow while started, optionally logs each ticker, and passes its
 * state to the subclass's handleState. Key and touch events go first to the injected debugger
 * input handler. Lifecycle-gated flow filtering is delegated to a LifecycleStateFilter.
 */
package app.ui.appbar

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.data.model.FeatureFlag.LogActionsFlag
import app.debugger.input.InputEventHandler
import app.featureflags.FeatureFlagStore
import app.featureflags.isEnabled
import app.viewmodel.common.ActorViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

abstract class BaseActivity<Action, State, VM : ActorViewModel<Action, State>, VDB : ViewDataBinding>(
    private val layoutResId: Int,
    viewModelDelegateProducer: (ComponentActivity) -> Lazy<VM>
) : AppCompatActivity(), FlowTransform {
    /**
     * Must be injected before the first key or touch event arrives, since both dispatch overrides
     * read it.
     */
    @Inject lateinit var debuggerInputDelegate: InputEventHandler
    @Inject lateinit var featureFlagManager: FeatureFlagStore

    val viewModel: VM by lazy { viewModelDelegateProducer(this).value }

    abstract suspend fun handleState(state: State)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // If the debugger handler returns true, the event counts as consumed and the normal window
        // dispatch is skipped.
        return debuggerInputDelegate.dispatchKeyEvent(event, this) || super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return debuggerInputDelegate.dispatchMotionEvent(event, this) || super.dispatchTouchEvent(event)
    }

    private val lifecycleHelper = LifecycleStateFilter(this)
    override fun <T> Flow<T>.filterIsStateAtLeast(state: Lifecycle.State): Flow<T> {
        return with(lifecycleHelper) { filterIsStateAtLeast(state) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<VDB>(this, layoutResId)
        // Turns off fitting to system windows, so the layout draws behind the system bars and must
        // handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Collection suspends while the lifecycle is below STARTED and resumes when it returns to
        // STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.tickerStateFlow.onEach { ticker ->
                if (featureFlagManager.isEnabled(LogActionsFlag)) {
                    timber.log.Timber.d("${this@BaseActivity::class.java.simpleName}: $ticker")
                }
                handleState(ticker.state)
            }.collect()
        }
    }
}
