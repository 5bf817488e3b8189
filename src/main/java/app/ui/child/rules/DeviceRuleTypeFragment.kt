/*
 * Shows the list of device rule types and turns user input into events for a view model actor. The
 * constructor lambda builds that view model from the navigation args, the parent fragment's rules
 * actor channel and injected dependencies. Adapter events and close-button clicks are throttled
 * and sent to viewModel.actorChannel, and a back press sends FeaturesFailed too. Each state from
 * handleState replaces the adapter's list. The adapter exists only between onViewCreated and
 * onDestroyView.
 */
package app.ui.child.rules

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import app.coroutines.DispatcherProvider
import app.databinding.ListScreenBinding as FragmentDeviceRuleTypeBinding
import app.rules.viewmodel.DeviceRuleTypeState
import app.rules.viewmodel.MotionSelectionActor as DeviceRuleTypeViewModel
import app.rules.viewmodel.FeaturesEvent
import app.rules.viewmodel.DeviceRuleTypeViewModelActor.Factory as ViewModelActorFactory
import app.rules.viewmodel.DeviceRuleTypeViewModelActor.Dependencies as ViewModelActorFactoryFactory
import app.ui.appbar.BaseFragment
import app.ui.adapter.delegate.configureDecorations
import app.ui.adapter.delegate.applyItemCondition
import app.ui.adapter.delegate.isLastItem
import app.ui.adapter.delegate.not
import app.viewmodel.common.ActorViewModelProvider as ActorViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

open class DeviceRuleTypeFragmentImpl :
    BaseFragment<FeaturesEvent, DeviceRuleTypeState, DeviceRuleTypeViewModel, FragmentDeviceRuleTypeBinding>(
        FragmentDeviceRuleTypeBinding::inflate,
        {
            /**
             * The cast assumes the lambda is given this fragment. requireParentFragment throws
             * when there is no parent fragment, and the next cast fails unless the parent
             * implements DeviceRuleWizardViewModelProvider.
             */
            with(it as DeviceRuleTypeFragmentImpl) {
            val factoryFactory = viewModelActorFactoryFactory
            val actorFactory = ViewModelActorFactory(
                args.childIdentifier,
                (requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel.actorChannel,
                factoryFactory.dataLayer,
                factoryFactory.featureFlagManager
            )
            val factory = DeviceRuleTypeViewModel.Factory(actorFactory)
            viewModels<DeviceRuleTypeViewModel> { ActorViewModelFactory(this, null, factory) }
            }
        }
    ) {
    // Nullable so it can be dropped in onDestroyView, because the adapter runs in the view
    // lifecycle's scope.
    private var adapter: DeviceRuleTypeAdapter? = null

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var viewModelActorFactoryFactory: ViewModelActorFactoryFactory

    private val args: DeviceRuleTypeFragmentArgs by navArgs()

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is built before super.onViewCreated, so it already exists if handleState,
        // which dereferences it with !!, is reached from there.
        adapter = DeviceRuleTypeAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)
        super.onViewCreated(view, savedInstanceState)
        val recycler = binding!!.list
        val itemAnimator = DefaultItemAnimator()
        // Without change animations, an updated row is rebound in place rather than cross-faded.
        itemAnimator.supportsChangeAnimations = false
        recycler.itemAnimator = itemAnimator
        recycler.adapter = adapter!!
        // Every row except the last gets a divider, and the last row gets its own configurer
        // instead.
        recycler.configureDecorations<RuleType, RuleType.Kind> {
            applyItemCondition(not(isLastItem()), RuleTypeDividerConfigurer(this@DeviceRuleTypeFragmentImpl))
            applyItemCondition(isLastItem(), LastRuleTypeConfigurer)
        }

        // Collection runs only while the view is started. The close button sends the same
        // FeaturesFailed event as a back press.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            throttleEvents(
                merge(
                    adapter!!.events,
                    binding!!.closeButton.clicks().map { FeaturesEvent.FeaturesFailed }
                )
            )
                .onEach(viewModel.actorChannel::send)
                .collect()
        }
        // This replaces default back handling while the view is alive, and the callback goes away
        // with the view lifecycle.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actorChannel.send(FeaturesEvent.FeaturesFailed)
            }
        }
    }

    // The whole list is resubmitted on every state, and the adapter computes the differences.
    override suspend fun handleState(state: DeviceRuleTypeState) {
        adapter!!.submitList(state.items)
    }
}
