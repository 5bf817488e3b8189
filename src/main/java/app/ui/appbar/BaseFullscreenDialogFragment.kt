/*
 * Base for dialog fragments shown as a full-screen bottom sheet that cannot be dragged, that
 * inflate a data binding and render states from an ActorViewModel. onCreate sets the full-screen
 * theme before onCreateDialog reads it. onCreateDialog builds a BottomSheetDialog that gives key
 * and touch events to the debugger input handler first and sends back presses to the fragment's
 * own dispatcher. onCreateView inflates the binding. onViewCreated then collects view-model
 * states, pins the sheet expanded and, on first show only, fades in the dim background and slides
 * the content up. didAnimateIn is saved in instance state so a recreated fragment skips that entry
 * animation.
 */
package app.ui.appbar

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.data.model.FeatureFlag.LogActionsFlag
import app.debugger.input.InputEventHandler
import app.featureflags.FeatureFlagStore
import app.featureflags.isEnabled
import app.navigation.ChildDashboardViewModel
import app.viewmodel.common.ActorViewModel
import app.navigation.ChildDashboardViewModel.ChildDashboardViewModelFactory
import app.util.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenralio.parent.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

abstract class BaseFullscreenDialogFragment<A, S, VM : ActorViewModel<A, S>, VDB : ViewDataBinding>(
  private val dataBindingInflater: LayoutInflater.(ViewGroup?, Boolean) -> VDB,
  viewModelDelegateProducer: Fragment.() -> Lazy<VM>
) : BottomSheetDialogFragment(), FlowTransform, OnBackPressedDispatcherOwner {
  /**
   * The subclass-supplied Lazy is produced and read on first access, so its producer runs against
   * this fragment only when getViewModel is first called.
   */
  val viewModelDelegate = lazy { viewModelDelegateProducer.invoke(this).value }
  /**
   * Scoped to the activity's ViewModelStore, so every fragment in the same activity shares one
   * ChildDashboardViewModel, built by the injected factory from its SavedStateHandle; reading it
   * before injection throws, since mainViewModelFactory is lateinit.
   */
  val mainViewModelDelegate = lazy {
    val factory = mainViewModelFactory
    val activity = requireActivity()
    // With null defaults the SavedStateHandle starts from saved state only.
    val defaultArgs: Bundle? = null
    createViewModelLazy(
      ChildDashboardViewModel::class,
      { requireActivity().viewModelStore },
      {
        object : AbstractSavedStateViewModelFactory(activity, defaultArgs) {
          /**
           * Unchecked because factory.create returns the dashboard view model, which is the only
           * class this lazy ever requests.
           */
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            factory.create(handle) as T
        }
      }
    ).value
  }

  @Inject
  lateinit var mainViewModelFactory: ChildDashboardViewModelFactory
  /**
   * Set in onViewCreated and cleared in onDestroyView; filterIsStateAtLeast throws outside that
   * window.
   */
  private var viewLifecycleHelper: FlowTransform? = null
  @Inject
  lateinit var dialogStyleHolder: Marker

  @Inject
  lateinit var featureFlagManager: FeatureFlagStore
  @Inject
  lateinit var debuggerInputDelegate: InputEventHandler

  /**
   * The fragment's own dispatcher, so callbacks registered on this fragment handle back presses
   * inside the dialog instead of the activity's dispatcher.
   */
  private val backPressedDispatcher = OnBackPressedDispatcher()

  /**
   * Non-null only between onCreateView and onDestroyView; dismiss dereferences it, so dismissing
   * after the view is destroyed throws.
   */
  var binding: VDB? = null

  override fun getOnBackPressedDispatcher(): OnBackPressedDispatcher {
    return backPressedDispatcher
  }

  override fun <T> Flow<T>.filterIsStateAtLeast(state: Lifecycle.State): Flow<T> {
    return with(viewLifecycleHelper!!) {
      filterIsStateAtLeast(state)
    }
  }

  override fun dismiss() {
    // Hides the soft keyboard attached to this view before the sheet animates out.
    binding!!.root.hideKeyboard()
    super.dismiss()
  }

  fun getViewModel(): VM = viewModelDelegate.value

  protected open fun getMainViewModel(): ChildDashboardViewModel = mainViewModelDelegate.value

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return object : BottomSheetDialog(requireContext(), theme) {
      override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Returning true from the debugger handler consumes the event, and the dialog never sees
        // it; the same holds for touch events below.
        return debuggerInputDelegate.dispatchKeyEvent(event, context) ||
          super.dispatchKeyEvent(event)
      }

      override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return debuggerInputDelegate.dispatchMotionEvent(event, context) ||
          super.dispatchTouchEvent(event)
      }

      override fun onBackPressed() {
        // Falls back to the dialog's default back handling only when no enabled callback is
        // registered on the fragment's dispatcher.
        if (backPressedDispatcher.hasEnabledCallbacks()) {
          backPressedDispatcher.onBackPressed()
        } else {
          super.onBackPressed()
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before onCreateDialog, which passes `theme` to the dialog it builds.
    setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = dataBindingInflater.invoke(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    // Both are cleared so the fragment holds no reference to the destroyed view hierarchy.
    viewLifecycleHelper = null
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean(KEY_DID_ANIMATE_IN, didAnimateIn)
  }

  /**
   * Set to true by DimAnimatorListener when the dim fade ends, and restored from saved state in
   * onViewCreated.
   */
  var didAnimateIn = false

  abstract suspend fun onState(state: S)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // If there is no saved state or no stored key, the current value is kept, which is false for a
    // new instance.
    didAnimateIn = savedInstanceState?.getBoolean(KEY_DID_ANIMATE_IN, didAnimateIn) ?: didAnimateIn
    viewLifecycleHelper = LifecycleStateFilter(viewLifecycleOwner)
    binding!!.root.hideKeyboard()

    // launchWhenStarted pauses collection while the view lifecycle is below STARTED and cancels it
    // when the view is destroyed, so onState never runs against a destroyed binding.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      getViewModel().tickerStateFlow.onEach { state ->
        val shouldLogActions = featureFlagManager.isEnabled(LogActionsFlag)
        if (shouldLogActions) {
          Timber.d("${this@BaseFullscreenDialogFragment::class.java.simpleName}: $state")
        }
        // Emissions are handled one at a time: the next state waits until this suspend call
        // returns.
        onState(state.state)
      }.collect()
    }

    // The cast holds because onCreateDialog always returns a BottomSheetDialog subclass.
    val bottomSheetDialog = requireDialog() as BottomSheetDialog

    // Keep the sheet fully expanded
    with(bottomSheetDialog.behavior) {
      isDraggable = false
      addBottomSheetCallback(bottomSheetCallback)
      skipCollapsed = true
      isHideable = false
      state = BottomSheetBehavior.STATE_EXPANDED
    }

    bottomSheetDialog.dismissWithAnimation = true
    with(bottomSheetDialog) {
      val rootView = window?.decorView

      // Fitting rule
      rootView?.also {
        // Draws behind the system bars, with the decor background set to the dim color.
        WindowCompat.setDecorFitsSystemWindows(window!!, false)
        val transparentColor = it.context.getColor(R.color.dialog_dim_bg)
        it.setBackgroundColor(transparentColor)
      }

      if (!didAnimateIn) {
        if (rootView != null) {
          // Before the decor view's first layout, the fade is handed to a layout listener and does
          // not start here.
          if (!rootView.isLaidOut || rootView.isLayoutRequested) {
            rootView.addOnLayoutChangeListener(AllowedAppsItem(this@BaseFullscreenDialogFragment, bottomSheetDialog))
          } else {
            // Fades from transparent to the dim color over the shared sheet duration;
            // DimAnimatorListener sets didAnimateIn when it ends.
            val colorAnimator = ValueAnimator.ofArgb(Color.TRANSPARENT, bottomSheetDialog.context.getColor(R.color.dialog_dim_bg))
            val duration = resources.getInteger(R.integer.sheet_animation_duration)
            colorAnimator.duration = duration.toLong()
            colorAnimator.addUpdateListener(BackgroundColorUpdater(rootView, this@BaseFullscreenDialogFragment, bottomSheetDialog))
            colorAnimator.addListener(DimAnimatorListener(rootView, this@BaseFullscreenDialogFragment, bottomSheetDialog))
            colorAnimator.start()
          }
        }

        // Slide the content in from the bottom
        val contentView = findViewById<View>(android.R.id.content)
        if (contentView != null) {
          if (!contentView.isLaidOut || contentView.isLayoutRequested) {
            contentView.addOnLayoutChangeListener(SheetSlideInListener(this@BaseFullscreenDialogFragment))
          } else {
            // Starts one full height below its resting place. For example, content measured at
            // 1800 px begins at translationY 1800 and eases to 0.
            val slideAnimator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, contentView.measuredHeight.toFloat(), 0f)
            val duration = resources.getInteger(R.integer.sheet_animation_duration)
            slideAnimator.duration = duration.toLong()
            slideAnimator.interpolator = AccelerateDecelerateInterpolator()
            slideAnimator.start()
          }
        }
      }

      // Turns off inset fitting on the inner sheet containers, matching the decor setting above,
      // so the content can extend edge to edge.
      findViewById<View>(R.id.container)?.fitsSystemWindows = false
      findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false

      findViewById<ViewGroup>(R.id.design_bottom_sheet)?.let {
        // Makes the expanded sheet fill the window height instead of wrapping its content.
        it.layoutParams.height = MATCH_PARENT
      }
    }
  }

  private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
      // Any move into the half-expanded state sends the sheet to hidden.
      if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_HIDDEN
      }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
  }

  companion object {
    private const val KEY_DID_ANIMATE_IN = "KEY_DID_ANIMATE_IN"
  }
}
