/*
 * Shows a child's location history in a full-screen dialog. The view model comes from an actor
 * factory built from the navigation argument and the injected dependencies. Each state it
 * publishes hands its items to the adapter. The adapter exists only between onViewCreated and
 * onDestroyView, and onState relies on it being set. Close clicks and back presses both send
 * LocationHistoryLoading to the view model's actor channel.
 */
package app.ui.applock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import app.coroutines.DispatcherProvider
import app.ui.adapter.delegate.addDecoration
import app.ui.adapter.delegate.configureDecorations
import app.ui.appbar.BaseFullscreenDialogFragment
import reactivecircus.flowbinding.android.view.clicks
import app.util.CoroutineUtils.debounceClicks
import app.viewmodel.child.ChildActorViewModel
import app.viewmodel.child.ChildActorViewModel.ChildActorViewModelFactory
import app.viewmodel.child.LocationHistoryAction
import app.viewmodel.child.LocationHistoryState
import app.viewmodel.child.LocationHistoryActor.LocationHistoryActorDependencies
import app.viewmodel.child.LocationHistoryActor.LocationHistoryActorFactory
import app.viewmodel.common.ActorViewModelProvider
import app.databinding.CloseToolbarBindingBaseAlt as FragmentLocationHistoryBinding
import com.fenralio.parent.ui.common.FooterLinearLayoutManager
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

open class LocationHistoryFragmentImpl : BaseFullscreenDialogFragment<LocationHistoryAction, LocationHistoryState, ChildActorViewModel, FragmentLocationHistoryBinding>(LocationHistoryBindingInflater, ViewModelFactoryProvider) {
    companion object {
        /**
         * Matches the NO_PREVIOUS_LOCATIONS row by comparing the view type with that enum
         * constant's ordinal. The footer layout manager receives it through its filter config.
         */
        private object NoPreviousLocationsPredicate : (Int) -> Boolean {
            override fun invoke(viewType: Int) = viewType == LocationRow.RowType.NO_PREVIOUS_LOCATIONS.ordinal
        }

        private object ViewModelFactoryProvider : (Fragment) -> Lazy<ChildActorViewModel> {
            /**
             * Because this reads args and the injected dependencies right away, it must only be
             * called after injection and with the navigation arguments present. The cast means it
             * works only for LocationHistoryFragmentImpl.
             */
            override fun invoke(fragment: Fragment) = with(fragment as LocationHistoryFragmentImpl) {
                val dependencies = viewModelActorFactoryFactory
                // The factory is built eagerly, before the view model is requested
                val factory = ChildActorViewModelFactory(
                    LocationHistoryActorFactory(
                        args.childIdentifier,
                        getMainViewModel().actorChannel,
                        dependencies.dataLayer,
                        dependencies.locationHistoryAdapterItemTransformer,
                        dependencies.featureFlagManager,
                    )
                )
                // Returns a lazy delegate, so the view model is created on first access using the
                // factory already built above.
                viewModels<ChildActorViewModel> { ActorViewModelProvider(this, null, factory) }
            }
        }

        private object LocationHistoryBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLocationHistoryBinding> {
            override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
                FragmentLocationHistoryBinding.inflate(inflater, parent, attach)
        }

        private const val DEFAULT_INDEX = 0
    }

    @Inject
    internal lateinit var viewModelActorFactoryFactory: LocationHistoryActorDependencies
    @Inject
    internal lateinit var dispatchers: DispatcherProvider
    private val args by navArgs<LocationHistoryFragmentArgs>()
    /**
     * Nullable so the view-scoped adapter can be dropped when the view is destroyed. It is
     * non-null from onViewCreated until onDestroyView.
     */
    private var adapter: HistoryItemAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated so it already exists while the base class code runs.
        // It uses the view lifecycle scope, not the fragment's.
        adapter = HistoryItemAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        binding.recyclerView.run {
            // Turning off change animations makes updated rows redraw in place without a
            // cross-fade.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            adapter = this@LocationHistoryFragmentImpl.adapter!!
            layoutManager = FooterLinearLayoutManager(
                context,
                FooterLinearLayoutManager.FooterConfig.FilterConfig(NoPreviousLocationsPredicate),
            )
            configureDecorations<LocationRow, LocationRow.RowType> {
                // The decorations are chosen by type and position. A NO_PREVIOUS_LOCATIONS row
                // that is not last gets the theme decoration, and a PREVIOUS_LOCATION row that is
                // last gets the device-rule decoration. For example, in a three-item list only
                // index 2 can get the second decoration, and only if it is a PREVIOUS_LOCATION
                // row.
                addDecoration({ item, i, items -> i != items.lastIndex && item.value == LocationRow.RowType.NO_PREVIOUS_LOCATIONS }) { ThemeConfigurer(this@LocationHistoryFragmentImpl)(this) }
                addDecoration({ item, i, items -> i == items.lastIndex && item.value == LocationRow.RowType.PREVIOUS_LOCATION }) { DeviceRuleConfigurer(this) }
            }
        }

        // Collection is suspended while the view is below STARTED. Clicks are debounced, and each
        // one becomes LocationHistoryLoading before it is sent to the actor channel.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            debounceClicks(binding.closeButton.clicks().map { LocationHistoryAction.LocationHistoryLoading })
                .onEach(getViewModel().actorChannel::send)
                .collect()
        }

        // While the view lifecycle is at least STARTED, this callback takes over back presses. It
        // sends the same action as the close button instead of running the default back handling.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                getViewModel().actorChannel.send(LocationHistoryAction.LocationHistoryLoading)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared after super, so the adapter does not outlive the view. Any onState call after
        // this would throw on the !! access.
        adapter = null
    }

    override suspend fun onState(state: LocationHistoryState) {
        // Each state's full item list is passed to the adapter.
        adapter!!.submitList(state.items)
    }
}
