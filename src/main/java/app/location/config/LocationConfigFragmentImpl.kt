/*
 * Runs the location wizard's first step. The view model initializer builds its actor from the
 * parent wizard's channel and mapped state. View clicks, name edits and marker drags are merged
 * into LocationEvents that are sent to the view model's actor channel. handleState writes each
 * state back to the text fields and, once the map state is Shown, to the map. Back presses become
 * a confirm action sent through ViewModelStateCollector instead of the default pop.
 */
package app.location.config

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.navGraphViewModels
import app.dashboard.ViewModelInitializer
import app.databinding.MapSettingsBinding
import app.location.wizard.actor.LocationConfigState
import app.location.wizard.actor.LocationConfigViewModel
import app.location.wizard.actor.LocationEvent
import app.location.wizard.actor.LocationStateMapper
import app.location.wizard.actor.LocationWizardActor
import app.map.markers.MapBinding
import app.map.markers.MarkerDragCollector
import app.map.markers.MarkerDragEvent
import app.map.markers.MarkerSyncApplier
import app.map.markers.toLatLng
import app.recipe.toLocationCenterMarkerBinding
import app.recipe.toRadiusVisualThumbBinding
import app.ui.appbar.BaseFragment
import app.ui.appbar.clicks
import app.ui.appbar.textChanges
import app.ui.util.doOnApplyWindowInsets
import app.util.mapState
import app.viewmodel.common.ActorViewModelProvider
import com.fenralio.parent.R
import com.fenralio.parent.ui.common.map.MapLifecycleObserver
import com.fenralio.parent.ui.common.map.SuspendingMapView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The wizard's first step: the location's name, the chosen place ("select location") and the map
 * with the centre marker, the radius circle and the radius thumb. Its view model is scoped to the
 * wizard's nav graph and talks to the wizard view model its nav host provides.
 */
open class LocationConfigFragmentImpl : BaseFragment<LocationEvent, LocationConfigState, LocationConfigViewModel, MapSettingsBinding>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_location_config, container, attach) },
    ViewModelInitializer<LocationConfigFragmentImpl, LocationConfigViewModel> {
        // The parent fragment must implement WizardStateHolder, or this cast throws
        // ClassCastException.
        val wizard = (requireParentFragment() as WizardStateHolder).getViewModel()
        // The actor sends to the wizard's channel and reads the wizard's ticker state. That state
        // is mapped through LocationStateMapper in the wizard view model's scope, so the mapping
        // lasts as long as that view model.
        val factory = LocationConfigViewModel.Factory(
            LocationWizardActor.ActorFactory(wizard.actorChannel, wizard.tickerStateFlow.mapState(wizard.viewModelScope, LocationStateMapper), featureFlagManager)
        )
        // Scoping to location_wizard_nav_graph keeps one LocationConfigViewModel for every screen
        // in that graph, and it outlives this fragment's view.
        navGraphViewModels(R.id.location_wizard_nav_graph) { ActorViewModelProvider(this, null, factory) }
    }
) {
    /** The map's first picture is drawn without animating the camera. */
    private var mapShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment instance outlives its views, so the flag is reset here. Otherwise a
        // recreated view's first map picture would be treated as a later update.
        mapShown = false
        super.onViewCreated(view, savedInstanceState)
        val mapView = binding!!.mapView
        viewLifecycleOwner.lifecycle.addObserver(MapLifecycleObserver(mapView))
        // Each insets application launches a new camera update in the view lifecycle scope, which
        // is cancelled when the view is destroyed.
        mapView.doOnApplyWindowInsets { _, insets, _, _ ->
            viewLifecycleOwner.lifecycleScope.launch { CameraInsetsUpdater(this@LocationConfigFragmentImpl, insets).update() }
        }

        // Events from all five sources are sent in arrival order to the actor channel. A suspended
        // send holds back later events until the channel accepts.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            merge(
                binding!!.closeButton.clicks().map { LocationEvent.BackTapped },
                binding!!.addressText.clicks().map { LocationEvent.ClearTapped },
                binding!!.saveButton.clicks().map { LocationEvent.DoneTapped },
                binding!!.searchField.textChanges(false).map { LocationEvent.NameUpdated(it) },
                callbackFlow { MarkerDragCollector(mapView, this).collect() }.map { drag ->
                    when (drag) {
                        is MarkerDragEvent.Started -> LocationEvent.MapGesture.Started(drag.position)
                        is MarkerDragEvent.Dragged -> LocationEvent.MapGesture.Dragged(drag.position)
                        is MarkerDragEvent.Ended -> LocationEvent.MapGesture.Ended(drag.position)
                    }
                },
            ).filterIsResumed().onEach(viewModel.actorChannel::send).collect()
        }

        // Registered with viewLifecycleOwner, the callback is removed with the view. While it is
        // active, it replaces the default back navigation.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { ViewModelStateCollector(this@LocationConfigFragmentImpl).sendConfirmTapped() }
        }
    }

    override suspend fun handleState(state: LocationConfigState) {
        with(binding!!) {
            titleText.text = state.title.resolve(requireContext())
            // Written only when it differs, so typing keeps its cursor.
            if (searchField.text.toString() != state.locationName) searchField.setText(state.locationName)
            addressText.text = state.selectLocationText.resolve(requireContext())
            saveButton.isEnabled = state.enableSaveButton
        }
        // Until the map state is Shown, the map is left alone and mapShown stays false. So the
        // first Shown state reaches MapStateUpdater with false, and every later one with true.
        if (state.mapBinding.state is LocationConfigState.MapBindingState.Shown) {
            MapStateUpdater(this, state, mapShown).update()
            mapShown = true
        }
    }

    /** Moves the camera over [shown]'s zoom radius and syncs the centre marker, circle and radius thumb. */
    suspend fun bindMap(mapView: SuspendingMapView, shown: LocationConfigState.MapBindingState.Shown, animate: Boolean) {
        val center = shown.centerMarker.coordinate.toLatLng()
        mapView.moveCamera(center, shown.zoomRadius, !animate)
        val color = mapView.context.getColor(R.color.colorPrimary)
        // The centre marker is given two thirds of the map's width; a 900 px map gives 600 px. The
        // circle stroke is twice divider_height, and its fill is colorPrimary with alpha 0x33,
        // which is 51 of 255, about 20%.
        val bindings = mapOf(
            "center" to shown.centerMarker.toLocationCenterMarkerBinding(mapView.context, mapView.width * 2 / 3),
            "radius" to shown.radiusMarker.toRadiusVisualThumbBinding(mapView.context),
            "circle" to MapBinding.CircleBinding(center, shown.radius, color, mapView.resources.getDimension(R.dimen.divider_height) * 2, ColorUtils.setAlphaComponent(color, 0x33)),
        )
        // Bindings whose converter returned null are dropped before the sync, so only the present
        // keys reach MarkerSyncApplier. The circle binding is built directly and is never null.
        mapView.execute(MarkerSyncApplier(mapView, bindings.filterValues { it != null }.mapValues { it.value!! }))
    }
}
