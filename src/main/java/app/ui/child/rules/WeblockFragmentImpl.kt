/*
 * Shows a website-blocking rule list inside a parent rule wizard fragment. UI events go to a view
 * model as actions, and the view model's state is drawn back into the list and buttons. The view
 * model is built lazily from the parent fragment's rules view model, whose action channel and a
 * mapped state flow go into the actor factory. onViewCreated sets up the adapter, insets, padding,
 * decorations and swipe handling, then sends merged item and click events into the view model
 * channel. handleState applies each new state, and the dialog callbacks each send a single action
 * on the view lifecycle scope.
 */
package app.ui.child.rules

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import app.coroutines.DispatcherProvider
import app.util.mapState
import app.databinding.ClearAllBindingBase as FragmentWeblockBinding
import app.rules.viewmodel.WeblockViewModel
import app.rules.viewmodel.ItemStateMapper
import app.rules.viewmodel.MotionSelectionAction
import app.rules.viewmodel.WeblockState
import app.rules.viewmodel.WeblockViewModelActor
import app.ui.adapter.delegate.SwipeActionCallback
import app.ui.appbar.BaseFragment
import app.util.applyWindowInsets
import app.ui.appbar.clicks
import app.util.CoroutineUtils.collectInLifecycle
import app.ui.util.doOnApplyWindowInsets
import app.ui.adapter.delegate.configureDecorations
import app.ui.adapter.delegate.applyItemCondition
import app.ui.adapter.delegate.ItemMatcher
import app.viewmodel.common.ActorViewModelProvider
import com.fenralio.parent.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

open class WeblockFragmentImpl : BaseFragment<MotionSelectionAction, WeblockState, WeblockViewModel, FragmentWeblockBinding>(
    FragmentWeblockBinding::inflate,
    {
        /**
         * The base class hands this lambda the fragment, so the cast reaches its injected
         * dependencies and navigation arguments.
         */
        val fragment = it as WeblockFragmentImpl
        val dependencies = fragment.viewModelActorFactoryFactory
        val showCloseButton = fragment.args.showCloseButton
        /**
         * requireParentFragment throws if there is no parent, and the cast fails unless the parent
         * implements DeviceRuleWizardViewModelProvider.
         */
        val parentActionChannel = (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel.actorChannel
        val parentViewModel = (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel
        /**
         * The mapped flow is built in the parent view model's scope, so it lives as long as that
         * view model rather than this fragment.
         */
        val parentStateFlow = parentViewModel.tickerStateFlow.mapState(parentViewModel.viewModelScope, ItemStateMapper)
        val factory = WeblockViewModel.Factory(
            WeblockViewModelActor.Factory(
                showCloseButton,
                parentActionChannel,
                parentStateFlow,
                dependencies.weblockAdapterItemTransformer,
                dependencies.featureFlagManager
            )
        )
        /**
         * Using this fragment as the owner scopes the view model to this fragment, while its
         * inputs come from the parent.
         */
        fragment.viewModels<WeblockViewModel>(
            ownerProducer = { fragment },
            factoryProducer = { ActorViewModelProvider(fragment, null, factory) }
        )
    }
), ConfirmClearAllWebsitesDialogFragmentCallback, ChangeWebsiteDialogFragmentCallback {

    // Supplies the item transformer and feature flag manager passed into the actor factory.
    @Inject lateinit var viewModelActorFactoryFactory: WeblockViewModelActor.Dependencies
    @Inject lateinit var dispatchers: DispatcherProvider

    // Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
    // exists.
    var adapter: WeblockAdapter? = null

    val args: WeblockFragmentArgs by navArgs()

    // Starts out completed, so no dialog job counts as running yet.
    var launchDialogJob: Job = Job().apply { complete() }

    // The confirm callback sends DismissRequested to the view model.
    override fun onConfirmed() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actorChannel.send(MotionSelectionAction.DismissRequested)
        }
    }

    // Dismissing sends ReloadRequested, the same action as onCancel.
    override fun onDismissed() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actorChannel.send(MotionSelectionAction.ReloadRequested)
        }
    }

    // Forwards the chosen website, whose id may be null, as a WebsiteChanged action.
    override fun onRuleSelected(id: Long?, title: String, url: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actorChannel.send(
                MotionSelectionAction.WebsiteChanged(
                    id,
                    title,
                    url
                )
            )
        }
    }

    override fun onCancel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actorChannel.send(MotionSelectionAction.ReloadRequested)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated because handleState and the merged event flow
        // dereference it with !!.
        adapter = WeblockAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.clearAllButtonParent.doOnApplyWindowInsets { insetView, windowInsets, initialPadding, initialMargins ->
            insetView.applyWindowInsets(windowInsets, initialPadding, initialMargins, bottom = true)
        }
        // Keeps the end of the list clear of the button bar below it.
        binding.clearAllButtonParent.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            val recyclerView = binding.recyclerView
            val bottomPadding = resources.getDimensionPixelSize(
                R.dimen.device_rules_weblock_recycler_view_bottom_padding
            )
            // For example, a bar measured at 120 px plus a 16 px dimension gives 136 px of bottom
            // padding.
            recyclerView.updatePadding(bottom = v.measuredHeight + bottomPadding)
        }
        binding.recyclerView.run {
            // With change animations off, updated rows are not cross-faded when the list is
            // resubmitted.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            adapter = this@WeblockFragmentImpl.adapter!!
            // Only AddWebsiteRow items get the extra bottom space; other rows keep the default
            // decoration.
            configureDecorations<RuleRow, RuleRow.RowType> { applyItemCondition(ItemMatcher { it is RuleRow.AddWebsiteRow }) { setBottomProvider { resources.getDimensionPixelSize(R.dimen.device_rules_weblock_add_a_website_bottom_space) } } }
        }
        val touchHelper = ItemTouchHelper(SwipeActionCallback())
        touchHelper.attachToRecyclerView(binding.recyclerView)
        // Close/back clicks become RefreshRequested, next becomes SaveRequested and clear all
        // becomes CancelRequested. These are merged with the adapter's own item actions, filtered
        // by filterIsResumed and sent one by one to the view model channel.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            (
                merge(
                    adapter!!.items,
                    binding.closeBackButton.clicks().map { MotionSelectionAction.RefreshRequested },
                    binding.nextButton.clicks().map { MotionSelectionAction.SaveRequested },
                    binding.clearAllButton.clicks().map { MotionSelectionAction.CancelRequested }
                )
            ).filterIsResumed().onEach(viewModel.actorChannel::send).collect()
        }

        // System back sends the same RefreshRequested as the close/back button, and the callback
        // is tied to the view lifecycle.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actorChannel.send(MotionSelectionAction.RefreshRequested)
            }
        }
    }

    override suspend fun handleState(state: WeblockState) {
        val binding = binding!!
        adapter!!.submitList(state.items)
        binding.clearAllButton.isEnabled = state.enableClearAllButton
        // The content description and the icon are both chosen from the same backCloseButton
        // value, so they always match.
        binding.closeBackButton.contentDescription = getString(
            when (state.backCloseButton) {
                WeblockState.BackCloseButton.BackButton -> R.string.back
                WeblockState.BackCloseButton.CloseButton -> R.string.close
            }
        )
        binding.closeBackButton.setImageResource(
            when (state.backCloseButton) {
                WeblockState.BackCloseButton.BackButton -> R.drawable.ic_left
                WeblockState.BackCloseButton.CloseButton -> R.drawable.ic_close
            }
        )
        // The launchDialog value is collected through a reference to launchDialogJob. Non-null
        // values are handled by a StateChangeHandler for this fragment, and null is ignored.
        collectInLifecycle(this, ::launchDialogJob, state.launchDialog) { it?.let(StateChangeHandler(this)) }
    }
}
