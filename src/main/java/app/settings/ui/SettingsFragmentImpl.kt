/*
 * Fragment that shows the settings list and connects it to an actor-based SettingsViewModel. The
 * factory lambda builds the view model from the main view model's actor channel and injected
 * dependencies. Icon clicks, mapped to Dismissed, and adapter actions are merged and sent to the
 * view model's channel. Each SettingsState that comes back replaces the list, restarts the
 * per-state coroutine and hands any alert to AlertStateHandler. Custom tabs are warmed up for the
 * support and privacy pages while the fragment is started.
 */
package app.settings.ui

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.coroutines.DispatcherProvider
import app.databinding.MotionListBinding
import app.settings.state.SettingsEvent
import app.settings.state.SettingsState
import app.settings.state.SettingsViewModel
import app.settings.state.SettingsViewModelActor
import app.ui.appbar.BaseFragment
import app.ui.adapter.delegate.configureDecorations
import app.ui.appbar.connection.CustomTabsBridge
import app.ui.util.doOnApplyWindowInsets
import app.util.applyWindowInsets
import app.viewmodel.common.ActorViewModelProvider
import com.fenralio.parent.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.appbar.clicks

open class SettingsFragmentImpl
/**
 * The lambda casts to SettingsFragmentImpl, so it works only for this class or subclasses. It
 * reads viewModelActorFactoryFactory, which must be set before the view model is first requested.
 */
constructor() : BaseFragment<SettingsEvent, SettingsState, SettingsViewModel, MotionListBinding>(
        MotionListBinding::inflate,
        { fragment ->
            val self = fragment as SettingsFragmentImpl
            val dependencies = self.viewModelActorFactoryFactory

            val actorFactory = SettingsViewModelActor
                    .SettingsViewModelFactory(self.mainViewModel
                            .actorChannel,
                            dependencies.featureFlagManager,
                            dependencies.dataLayer)
            val settingsFactory = SettingsViewModel.SettingsViewModelFactory(actorFactory)

            fragment.viewModels<SettingsViewModel> {
                ActorViewModelProvider(fragment, null, settingsFactory)
            }
        }) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    // Exists only between onViewCreated and onDestroyView, and the !! uses below rely on being
    // inside that window.
    private var adapter: SettingsAdapter? = null

    // Parsed lazily on first use, because getString needs the fragment attached to a context.
    internal val supportUri: Uri by lazy {
        Uri.parse(getString(R.string.support_document_uri))
    }

    internal val privacyUri: Uri by lazy {
        Uri.parse(getString(R.string.privacy_statement_uri))
    }

    // The jobs start already completed, so the first cancel is a no-op and they never need a null
    // check.
    private var stateJob: Job = Job().apply { complete() }

    internal var actionJob: Job = Job().apply { complete() }

    internal var effectJob: Job = Job().apply { complete() }

    // These lateinit fields must be assigned before onCreate, which uses customTabHelper
    // immediately, and before the view model is built.
    lateinit var viewModelActorFactoryFactory: SettingsViewModelActor.ViewModelDependencies

    lateinit var dispatchers: DispatcherProvider

    lateinit var customTabHelper: CustomTabsBridge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collected in the fragment's own scope rather than the view's, so the connection outlives
        // view recreation.
        customTabHelper.connectionEvents()
                .launchIn(lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter = null
    }

    override fun onStart() {
        super.onStart()

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs on every start and is cancelled with the view; the support page is the main
            // hint and the privacy page is a secondary candidate.
            customTabHelper.mayLaunch(supportUri, null, listOf(privacyUri))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated so that adapter is already non-null for any code the
        // base call reaches.
        adapter = SettingsAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)

        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        binding.recyclerView
                .also { recyclerView ->
                    recyclerView.adapter = adapter!!
                    recyclerView.configureDecorations(SettingsBuilderConfigurer(this))
                }

        binding.motionLayout
                .doOnApplyWindowInsets(InsetsApplier)

        // Collection pauses below STARTED. Events that pass filterIsResumed are sent one at a time
        // into the actor channel, and send suspends if the channel cannot take them.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            merge(binding.icon
                    .clicks()
                    .map {
                        SettingsEvent.Dismissed
                    },
                    adapter!!.actions)
                    .filterIsResumed()
                    .onEach(viewModel.actorChannel::send)
                    .collect()
        }

        // An enabled callback consumes the back press, so the default back behaviour is replaced
        // by launching observeEventsCoroutine. The callback is removed when the view is destroyed.
        onBackPressedDispatcher
                .addCallback(viewLifecycleOwner) {
                    viewLifecycleOwner
                            .lifecycleScope.launch {
                                observeEventsCoroutine()
                            }
                }
    }

    override suspend fun handleState(state: SettingsState) {
        adapter!!.submitList(state.items)

        // Cancelling before relaunching keeps only the latest state's coroutine alive. If two
        // states arrive quickly, the first one's handleStateCoroutine is cancelled.
        stateJob.cancel()
        stateJob = viewLifecycleOwner
                .lifecycleScope.launch {
                    handleStateCoroutine(state)
                }

        consumeEvent(alertJobProperty(), state.alert, AlertStateHandler(this))
    }

    @CheckResult
    fun buildCustomTabsIntent(): CustomTabsIntent.Builder {
        @ColorInt
        val colorFilterColor = requireContext().getColor(R.color.utility_dark_gray) or 0xff000000.toInt()

        return CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(colorFilterColor)
                                .build()
                )
    }

    // A stateless object, so one instance serves every view. It asks applyWindowInsets to handle
    // the bottom inset from the initial padding and margins, then requests a layout so the new
    // values take effect.
    private object InsetsApplier : Function4<View, WindowInsetsCompat, Rect, Rect, Unit> {
        override fun invoke(
                insetView: View,
                windowInsets: WindowInsetsCompat,
                initialPadding: Rect,
                initialMargins: Rect) {
            insetView.applyWindowInsets(
                    windowInsets,
                    initialPadding,
                    initialMargins,
                    bottom = true)
                    .also {
                        insetView.requestLayout()
                    }
        }
    }
}
