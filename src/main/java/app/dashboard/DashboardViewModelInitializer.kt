/*
 * Creates the dashboard view model from inside the fragment. It reads the injected dependencies
 * and the main view model's actor channel, wraps them in an actor factory and then a view model
 * factory, and returns a createViewModelLazy bound to the fragment's viewModelStore.
 */
package app.dashboard

import androidx.fragment.app.createViewModelLazy
import app.dashboard.viewmodel.DashboardViewModel
import app.dashboard.viewmodel.DashboardViewModelActor
import app.viewmodel.common.ActorViewModelProvider

object DashboardViewModelInitializer : ViewModelInitializer<DashboardFragmentImpl, DashboardViewModel>({
    val dependencies = viewModelActorFactoryFactory
    val parentActionChannel = mainViewModel.actorChannel
    val dataLayer = dependencies.dataLayer
    val transformer = dependencies.dashboardAdapterItemTransformer
    val featureFlagManager = dependencies.featureFlagManager

    val actorFactory = DashboardViewModelActor.Factory(
        parentActionChannel,
        dataLayer,
        transformer,
        featureFlagManager
    )
    val viewModelFactory = DashboardViewModel.Factory(actorFactory)

    /**
     * The view model itself is created on first access and is reused from viewModelStore after
     * that.
     */
    createViewModelLazy(
        DashboardViewModel::class,
        { viewModelStore },
        { ActorViewModelProvider(this, null, viewModelFactory) }
    )
})
