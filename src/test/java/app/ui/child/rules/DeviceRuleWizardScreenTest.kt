/*
 * Tests the device-rule wizard on a canned data layer: the user picks Location as the rule type,
 * and the location step then shows only its empty-state row and keeps Next disabled. The screens
 * map gives each wizard step, keyed by the class name the navigation graph asks for, with the
 * canned flags and data layer already set. The shared openWizard host hands these out through its
 * fragment factory. The step helper looks inside the wizard's nav host for the fragment now shown,
 * and awaitMain polls until lists have rows before any click or check.
 */
package app.ui.child.rules

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.DialogFragmentNavigator
import app.coroutines.AppDispatcherProvider
import app.navigation.MainActor
import app.rules.viewmodel.DeviceRuleTypeViewModelActor
import app.rules.viewmodel.DeviceRuleWizardViewModel
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.openWizard
import app.testing.injectBase
import app.testing.injectSheet
import app.testing.rowTexts
import app.testing.rowWithText
import app.transform.EmptyType
import app.rules.viewmodel.MotionSelectionViewModelActor
import app.rules.viewmodel.PackageSelectionViewModelActor
import app.rules.viewmodel.LocationSelectionViewModelActor
import app.location.viewmodel.LocationDataViewModelActor
import app.testing.showInChildGraph
import app.transform.NetworkTransformer
import app.viewmodel.child.ChildDeviceInfoActor
import app.viewmodel.child.DeviceRulesViewModelActor
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class DeviceRuleWizardScreenTest {
    /**
     * JUnit builds a fresh test instance for each test, so each test gets its own canned data.
     */
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val child = ChildIdentifier("1", "https://acme.service.example/api/", "login_token")

    /** The wizard's leaves, made and filled as their injectors fill them. */
    private val screens = mapOf<String, () -> Fragment>(
        "com.fenralio.parent.ui.child.rules.DeviceRuleWizardLoadingFragment" to {
            // Each key must match exactly the class name the graph requests, or the step is made
            // by reflection without these fields. The lambda may return a different class from the
            // one its key names.
            RuleWizardLoadingFragment().apply { injectBase(canned); viewModelActorFactoryFactory = MainActor.MainActorFactory(canned.flags) }
        },
        "com.fenralio.parent.ui.child.rules.DeviceRuleTypeFragment" to {
            DeviceRuleTypeFragmentImpl().apply {
                injectBase(canned)
                dispatchers = AppDispatcherProvider()
                viewModelActorFactoryFactory = DeviceRuleTypeViewModelActor.Dependencies(canned.flags, canned.dataLayer)
            }
        },
        "com.fenralio.parent.ui.child.rules.MotionSelectionFragment" to {
            MotionSelectionFragmentImpl().apply {
                injectBase(canned)
                dispatchers = AppDispatcherProvider()
                viewModelActorFactoryFactory = MotionSelectionViewModelActor.MotionSelectionDependencies(canned.flags, canned.dataLayer, EmptyType())
            }
        },
        "com.fenralio.parent.ui.child.rules.PackageSelectionFragment" to {
            PackageSelectionFragmentImpl().apply {
                injectBase(canned)
                dispatchers = AppDispatcherProvider()
                viewModelActorFactoryFactory = PackageSelectionViewModelActor.PackageSelectionFeatureFlags(canned.flags)
            }
        },
        "com.fenralio.parent.ui.child.rules.LocationSelectionFragment" to {
            LocationSelectionFragmentImpl().apply {
                injectBase(canned)
                dispatchers = AppDispatcherProvider()
                viewModelActorFactoryFactory = LocationSelectionViewModelActor.LocationSelectionDependencies(canned.flags, EmptyType())
                locationDataViewModelActorFactoryFactory = LocationDataViewModelActor.ActorFactoryProvider(canned.flags, canned.dataLayer)
            }
        },
    )

    /**
     * The wizard's child manager must hold exactly one fragment (single throws otherwise). Within
     * it, this gives the only fragment of type F, or null when there are none or several, so
     * callers poll it inside awaitMain.
     */
    private inline fun <reified F : Fragment> DeviceRuleWizardFragment.step(): F? =
        childFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<F>().singleOrNull()

    private fun openWizard(): DeviceRuleWizardFragment {
        // With three arguments, this resolves to the shared top-level openWizard, not to this
        // method.
        val wizard = openWizard(canned, child, screens)

        // Returns only once the wizard's own back stack is at deviceRuleType, so every test starts
        // from the type step.
        awaitMain { wizard.navController.currentBackStackEntry?.destination?.id == com.fenralio.parent.R.id.deviceRuleType }
        return wizard
    }

    @Test
    fun locationGoesToTheLocationStepWhichSaysTheChildHasNoPlaces() {
        val wizard = openWizard()
        // Rows must be bound before rowWithText can find the Location row to click.
        awaitMain { wizard.step<DeviceRuleTypeFragmentImpl>()?.binding?.list?.let { rowTexts(it).isNotEmpty() } == true }
        rowWithText(wizard.step<DeviceRuleTypeFragmentImpl>()!!.binding!!.list, "Location").performClick()
        awaitMain { wizard.step<LocationSelectionFragmentImpl>()?.binding?.recyclerView?.let { rowTexts(it).isNotEmpty() } == true }
        val locations = wizard.step<LocationSelectionFragmentImpl>()!!.binding!!
        // rowTexts gives one list of texts per row, so this expects exactly one row holding the
        // single empty-state text.
        assertEquals(listOf(listOf("No locations to choose from")), rowTexts(locations.recyclerView))
        // With no places to pick, the step must not let the user go on.
        assertFalse(locations.nextButton.isEnabled)
    }
}
