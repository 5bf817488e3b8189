/*
 * Shows a list of location rows with a confirm icon and passes what the user does to the view
 * model's actor channel. On view creation it builds the adapter and styles the RecyclerView. While
 * the view is started, it merges the adapter's items with icon clicks into that channel. Back
 * presses send a cancel action, and each state the base class delivers replaces the adapter's
 * list.
 */
package app.location.disambiguation

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.fenralio.parent.R
import app.coroutines.DispatcherProvider
import app.databinding.ListToolbarBinding
import app.ui.appbar.BaseFragment
import app.ui.adapter.delegate.NoOpBlock
import app.ui.appbar.delegate.decorate
import app.ui.appbar.delegate.decoration
import app.ui.appbar.delegate.defaultMatcher
import app.ui.appbar.delegate.inverted
import app.ui.appbar.delegate.size
import app.location.viewmodel.ChildButtonAction
import app.location.viewmodel.LocationDisambiguationActor
import app.location.viewmodel.LocationDisambiguationState
import app.location.viewmodel.LocationDisambiguationViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks
import unnamed.DefaultSize

open class LocationDisambiguationFragmentImpl :
    BaseFragment<ChildButtonAction, LocationDisambiguationState, LocationDisambiguationViewModel, ListToolbarBinding>(
        LocationDisambiguationInflater,
        ViewModelInitializer
    ) {

    @Inject
    lateinit var dispatchers: DispatcherProvider
    @Inject
    lateinit var viewModelActorFactoryFactory: LocationDisambiguationActor.Dependencies

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every !! on it below only holds while
     * the view exists.
     */
    private var locationsAdapter: LocationDisambiguationAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        locationsAdapter = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Assigned before super.onViewCreated, so the adapter already exists whenever handleState
        // dereferences it.
        locationsAdapter = LocationDisambiguationAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        with(binding.recyclerView) {
            itemAnimator = DefaultItemAnimator().apply {
                // Changed rows are redrawn in place, with no crossfade.
                supportsChangeAnimations = false
            }
            adapter = locationsAdapter!!

            decorate(this) {
                // Rows the default matcher rejects get a white separator of DefaultSize, and
                // matching rows get NoOpBlock.
                decoration(this, inverted(defaultMatcher())) {
                    color = requireContext().getColor(R.color.background_white)
                    size = DefaultSize
                }

                decoration(this, defaultMatcher()) {
                    size = NoOpBlock
                }

            }
        }

        // Each adapter item and each ConfirmSelection is sent in turn into the actor channel, and
        // only while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            (
                merge(
                    locationsAdapter!!.items,
                    binding.icon.clicks().map { ChildButtonAction.ConfirmSelection }
                )
            ).filterIsStateAtLeast(Lifecycle.State.STARTED).onEach(viewModel.actorChannel::send).collect()
        }

        // This callback takes over the back press and sends CancelSelection; send suspends, hence
        // the launch.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actorChannel.send(ChildButtonAction.CancelSelection)
            }
        }
    }

    override suspend fun handleState(state: LocationDisambiguationState) =
        locationsAdapter!!.submitList(state.items)
}
