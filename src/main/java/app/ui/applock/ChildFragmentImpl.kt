/*
 * Shows one child's details as a tabbed pager and wires it to three view models that share the
 * child navigation graph as their scope. The main view model is built from mainViewModel's actor
 * channel, the device-rules view model's events and mapped state, the device-info view model's
 * mapped state, and the child identifier from the navigation arguments. The device-rules view
 * model also reads the device-info view model's state flow. Tab selection, toolbar icon and action
 * button clicks, and system back are all turned into ChildViewEvent values sent on the view
 * model's actor channel, and each ChildState is drawn by handleState. While the view exists, the
 * light status bar flag is cleared, and the saved flags are put back when the view is destroyed.
 */
package app.ui.applock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.ui.appbar.BaseFragment
import app.ui.appbar.clicks
import app.util.mapState
import app.util.setTextAppearance
import app.viewmodel.child.AllowedAppsViewModel
import app.viewmodel.child.ChildDeviceInfoActor
import app.viewmodel.child.ChildState
import app.viewmodel.child.ChildStateSelector
import app.viewmodel.child.ChildViewEvent
import app.viewmodel.child.ChildViewModel
import app.viewmodel.child.ChildViewModelActor
import app.viewmodel.child.DeviceRulesViewModelActor
import app.viewmodel.child.RecipeViewModel
import app.viewmodel.common.ActorViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenralio.parent.R
import app.databinding.TabPagerBindingBase
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

open class ChildFragmentImpl :
    BaseFragment<ChildViewEvent, ChildState, ChildViewModel, TabPagerBindingBase>(
        { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean ->
            TabPagerBindingBase.inflate(layoutInflater, viewGroup, attachToParent)
        },
        {
            // The factory lambda receives the fragment as its base type, so it is cast back to
            // reach the injected dependencies and the two sibling view models. Reading those
            // delegated properties here creates the sibling view models before the main one.
            with(it as ChildFragmentImpl) {
                val viewModelFactory = viewModelActorFactoryFactory.create(
                    mainViewModel.actorChannel,
                    deviceRulesViewModel.events,
                    deviceRulesViewModel.tickerStateFlow.mapState(deviceRulesViewModel.viewModelScope, ChildStateSelector),
                    childDeviceInfoViewModel.tickerStateFlow.mapState(childDeviceInfoViewModel.viewModelScope, AllowedAppsViewModel.AllowedAppsStateMapper),
                    navArgs.childIdentifier
                ).let(ChildViewModel::ChildViewModelFactory)
                // All three view models are scoped to R.id.child_nav_graph, so fragments within
                // that graph share them and they live as long as the graph's back stack entry.
                navGraphViewModels<ChildViewModel>(R.id.child_nav_graph) { ActorViewModelProvider(this, null, viewModelFactory) }
            }
        }) {

    // The three injected factories are read lazily by the view model delegates, so injection must
    // finish before any of those view models is first accessed.
    @Inject
    lateinit var viewModelActorFactoryFactory: ChildViewModelActor.DeviceRulesActorDependencies

    @Inject
    lateinit var deviceRulesViewModelActorFactoryFactory: DeviceRulesViewModelActor.DeviceRulesViewModelActorFactoryFactory

    @Inject
    lateinit var childDeviceInfoDataViewModelActorFactoryFactory: ChildDeviceInfoActor.Dependencies

    // The factory reads childDeviceInfoViewModel, so creating this view model also creates the
    // device-info view model if it does not exist yet.
    private val deviceRulesViewModel: RecipeViewModel by navGraphViewModels(R.id.child_nav_graph) {
        deviceRulesViewModelActorFactoryFactory.create(
            navArgs.childIdentifier,
            mainViewModel.actorChannel,
            childDeviceInfoViewModel.getStateFlow()
        ).let(RecipeViewModel::RecipeViewModelFactory).let { ActorViewModelProvider(this, null, it) }
    }

    private val childDeviceInfoViewModel: AllowedAppsViewModel by navGraphViewModels(R.id.child_nav_graph) {
        childDeviceInfoDataViewModelActorFactoryFactory.create(
            navArgs.childIdentifier,
            mainViewModel.actorChannel
        ).let(AllowedAppsViewModel::AllowedAppsViewModelFactory).let { ActorViewModelProvider(this, null, it) }
    }

    // childIdentifier from these arguments is passed to every view model factory, which ties all
    // three to the same child.
    private val navArgs: ChildFragmentArgs by navArgs()

    private var pagerAdapter: TabsPagerAdapter? = null

    // A notNull delegate throws if it is read before it is set, so onDestroyView depends on
    // onViewCreated having stored the flags.
    private var oldSystemUiVisibilityFlags: Int by Delegates.notNull()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated because handleState dereferences pagerAdapter with
        // !!, so it must be set before any state can be rendered.
        pagerAdapter = TabsPagerAdapter(this)
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.pager.adapter = pagerAdapter!!

        // The mediator creates one tab per adapter page. The loop styles the initially selected
        // tab, because the listener below only reacts to later selection changes.
        TabLayoutMediator(binding.tabLayout, binding.pager, pagerAdapter!!).attach()
        (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!! }.asSequence()
            .forEachIndexed { index, tab ->
                tab.setTextAppearance(
                    if (index == binding.tabLayout.selectedTabPosition) R.style.Child_TabTextAppearance_Selected
                    else R.style.Child_TabTextAppearance_Unselected
                )
            }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setTextAppearance(R.style.Child_TabTextAppearance_Unselected)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setTextAppearance(R.style.Child_TabTextAppearance_Selected)
                val pageIndex = tab.position
                // tab.position is -1 for a tab that is not in the layout, and the adapter's items
                // may have been replaced, so both bounds are checked before indexing.
                if (pageIndex >= 0 && pagerAdapter!!.items.size > pageIndex) {
                    val viewPage = when (pagerAdapter!!.items[pageIndex]) {
                        is ChildTab.AllowedApps -> ChildViewEvent.PageSelectedEvent.ViewPage.ALLOWED_APPS
                        is ChildTab.DeviceRules -> ChildViewEvent.PageSelectedEvent.ViewPage.DEVICE_RULES
                        is ChildTab.DeviceInfo -> ChildViewEvent.PageSelectedEvent.ViewPage.DEVICE_INFO
                    }
                    // send suspends, so it runs in the view lifecycle scope and is cancelled if
                    // the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.actorChannel.send(ChildViewEvent.PageSelectedEvent(viewPage))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        // Icon and action button clicks are merged into one flow and mapped to back and edit-done
        // events. Collection is paused while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            merge(
                binding.iconView.clicks().map { ChildViewEvent.BackPressedEvent },
                binding.actionButton.clicks().map { ChildViewEvent.EditDoneEvent })
                .filterIsResumed()
                .collect {
                    viewModel.actorChannel.send(it)
                }
        }
        // System back goes through the view model, as the toolbar's back button does.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actorChannel.send(ChildViewEvent.BackPressedEvent)
            }
        }
        val window = requireActivity().window
        // Only the light status bar bit is cleared below, and every other bit is kept. For
        // example, 0x2100 (light status bar 0x2000 plus layout stable 0x100) becomes 0x100.
        oldSystemUiVisibilityFlags = window.decorView.systemUiVisibility
        // clear the light status bar flag so the status bar icons are drawn light
        window.decorView.systemUiVisibility =
            oldSystemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    override fun onDestroyView() {
        // Drops the adapter reference so it does not outlive the view; handleState and the tab
        // listener must not run after this.
        pagerAdapter = null
        val window = requireActivity().window
        // Puts back exactly the flags captured in onViewCreated, so the next screen gets the
        // status bar as it was.
        window.decorView.systemUiVisibility = oldSystemUiVisibilityFlags
        super.onDestroyView()
    }

    override suspend fun handleState(state: ChildState) {
        val binding = binding!!
        with(binding) {
            titleView.text = state.name
            dividerView.setBackgroundColor(requireContext().getColor(state.headerColor))
            // Error hides the tabs and pager and shows the message in the subtitle. Pager does the
            // reverse.
            when (val detailsStateData = state.detailState) {
                is ChildState.DetailState.Error -> {
                    tabLayout.setVisibility(View.GONE)
                    pager.setVisibility(View.GONE)
                    subtitleView.setVisibility(View.VISIBLE)
                    subtitleView.setText(detailsStateData.errorMessageRes)
                }

                is ChildState.DetailState.Pager -> {
                    tabLayout.setVisibility(View.VISIBLE)
                    pager.setVisibility(View.VISIBLE)
                    subtitleView.setVisibility(View.GONE)
                    val pagerAdapter = pagerAdapter!!
                    val items = detailsStateData.items
                    // The lists are compared with equals, so pages are only rebuilt when the tab
                    // list actually changes, not on every state emission.
                    if (pagerAdapter.items != items) {
                        pagerAdapter.items = items
                        pagerAdapter.notifyDataSetChanged()
                    }
                    // If the index is already selected, TabLayout reports a reselection, and
                    // onTabReselected does nothing. This keeps the state from triggering another
                    // PageSelectedEvent when nothing changed.
                    tabLayout.selectTab(
                        tabLayout.getTabAt(
                            detailsStateData.selectedPageIndex
                        ), true
                    )
                }
            }

            // Visible shows the button labelled edit, Disabled keeps it visible labelled done, and
            // Hidden removes it from the layout.
            when (state.editModeButton) {
                ChildState.EditModeButton.Hidden -> {
                    actionButton.setVisibility(View.GONE)
                }

                ChildState.EditModeButton.Visible -> {
                    actionButton.setVisibility(View.VISIBLE)
                    actionButton.setText(R.string.edit)
                }

                ChildState.EditModeButton.Disabled -> {
                    actionButton.setVisibility(View.VISIBLE)
                    actionButton.setText(R.string.done)
                }
            }
        }
    }

}
