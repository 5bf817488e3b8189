/*
 * Builds a running device-rule wizard for screen tests. It signs in and refreshes through the
 * canned data layer, fills the wizard's dependencies, and puts a blank host fragment in the child
 * graph. That host's fragment factory hands back the prepared wizard, or a leaf from screens, by
 * class name. A dialog destination with id 2 is then added and navigated to, so the navigation
 * component makes the wizard through that factory.
 */
package app.testing

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.DialogFragmentNavigator
import app.rules.viewmodel.DeviceRuleWizardViewModel
import app.transform.NetworkTransformer
import app.ui.child.rules.DeviceRuleWizardFragment
import app.viewmodel.child.ChildDeviceInfoActor
import app.viewmodel.child.DeviceRulesViewModelActor
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.runBlocking

/**
 * Signs in to the canned account and opens the device-rule wizard for [child] on the child graph, its
 * fields injected as the app's component does; the wizard's steps come from [screens] by class name.
 */
fun openWizard(canned: CannedDataLayer, child: ChildIdentifier, screens: Map<String, () -> Fragment>): DeviceRuleWizardFragment {
    // Login runs before refresh, and both finish before any fragment is built.
    runBlocking {
        canned.dataLayer.login("acme", "parent@example.com", "secret")
        canned.dataLayer.dashboardDataLayer.refresh()
    }
    val wizard = DeviceRuleWizardFragment().apply {
        injectSheet(canned)
        viewModelActorFactoryFactory = DeviceRuleWizardViewModel.Dependencies(canned.flags, canned.dataLayer, NetworkTransformer())
        deviceRulesViewModelActorFactoryFactory = DeviceRulesViewModelActor.DeviceRulesViewModelActorFactoryFactory(canned.flags, canned.dataLayer)
        childDeviceInfoDataViewModelActorFactoryFactory = ChildDeviceInfoActor.Dependencies(canned.flags, canned.dataLayer)
    }
    val host = showInChildGraph(Fragment(), child)
    // The factory has to be set before navigate, since navigation creates the destination through
    // it. Class names it does not know fall back to reflective creation, which leaves injected
    // fields empty.
    host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String) =
            if (className == wizard.javaClass.name) wizard else screens[className]?.invoke() ?: super.instantiate(classLoader, className)
    }
    val nav = host.navController
    nav.graph.addDestination(
        nav.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java).createDestination()
            .apply { id = 2; className = wizard.javaClass.name }
    )
    // The id 2 here must match the destination added just above.
    nav.navigate(2, bundleOf("childIdentifier" to child, "nonRealtimeRecipe" to null))
    // Commits the dialog at once, so the returned wizard is already attached.
    host.childFragmentManager.executePendingTransactions()
    return wizard
}
