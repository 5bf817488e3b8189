/*
 * Runs the first onboarding screen: it loads the header image, turns clicks on two buttons into
 * actions sent to the view model's actor channel, and hands each new state to a state handler. The
 * custom tab helper's connection events are collected from onCreate, and on each start it gets the
 * privacy statement URI. GetStartedViewModelFactory reads the injected actor dependencies, so they
 * must be injected before that factory runs.
 */
package app.ui.onboarding

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.onboarding.getstarted.GetStartedAction
import app.onboarding.getstarted.GetStartedActor
import app.onboarding.getstarted.GetStartedState
import app.onboarding.getstarted.GetStartedViewModel
import app.ui.appbar.BaseFragment
import app.ui.appbar.connection.CustomTabsBridge
import com.bumptech.glide.Glide
import com.fenralio.parent.R
import app.databinding.FragmentGetStartedBinding
import app.ui.appbar.clicks
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * The initial screen for onboarding.
 */
open class GetStartedFragmentImpl : BaseFragment<GetStartedAction, GetStartedState, GetStartedViewModel, FragmentGetStartedBinding>(
    GetStartedBindingInflater,
    GetStartedViewModelFactory,
) {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Factory responsible for creating actor dependencies.
     */
    @Inject
    lateinit var viewModelActorFactoryFactory: GetStartedActor.Dependencies

    /**
     * Helper for managing Chrome Custom Tabs.
     */
    @Inject
    lateinit var customTabHelper: CustomTabsBridge

    /**
     * Resolved on first read, which happens in onStart; getString needs the fragment attached to a
     * context.
     */
    val privacyStatementUri by lazy {
        Uri.parse(getString(R.string.privacy_statement_uri))
    }

    /**
     * Starts already completed, so the first cancel in handleState does nothing and no null check
     * is needed.
     */
    private var eventJob: Job = Job().apply { complete() }

    var navigationEventJob: Job = Job().apply { complete() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collected in the fragment's own lifecycle scope rather than the view's, so it runs until
        // the fragment is destroyed; the lateinit helper must already be injected or this read
        // throws.
        val observer = customTabHelper.connectionEvents()
        observer.launchIn(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        viewLifecycleOwner.lifecycleScope.launch {
            customTabHelper.mayLaunch(url = privacyStatementUri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the base class has no binding at this point.
        val binding = binding!!

        Glide.with(binding.getStartedImage)
            .load(R.drawable.img_get_started)
            .into(binding.getStartedImage)

        // Collection waits while the view lifecycle is below CREATED and ends when the view's
        // scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val observers = arrayOf(
                binding.getStartedButton.clicks().map { GetStartedAction.GetStartedTouched },
                binding.privacyPolicyButton.clicks().map { GetStartedAction.ShowSplash }
            )
            // Merging lets one coroutine forward either button's action; the cast below throws if
            // the view model has another type.
            merge(*observers)
                .filterIsResumed()
                .collect { action ->
                    (viewModel as GetStartedViewModel).actorChannel.send(action)
                }
        }

        // The callback is tied to the view lifecycle, so it is removed with the view; each back
        // press launches a new coroutine.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                GetStartedViewCoroutine(this@GetStartedFragmentImpl)()
            }
        }
    }

    override suspend fun handleState(state: GetStartedState) {
        // Cancelling the previous handler first means a newer state replaces any unfinished
        // handling of the older one.
        eventJob.cancel()
        eventJob = viewLifecycleOwner.lifecycleScope.launch {
            GetStartedStateHandler(this@GetStartedFragmentImpl, state)()
        }
    }
}
