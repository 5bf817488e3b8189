/*
 * Drives the device-rule wizard from rule type through date and time to the overview, then checks
 * the overview's summary and that saving needs a name. Real fragments from screens serve the type,
 * date/time and overview steps. The package and website steps are blank Fragments, so the test
 * sends the RuleEvents those steps would send straight to the wizard's rulesViewModel. Each step
 * is reached by waiting for both its nav destination and its fragment in the wizard's nav host.
 * later() moves the main looper's clock on between clicks, so delayed posts have run.
 */
package app.ui.child.rules

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.databinding.TitleSwitchBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.DialogFragmentNavigator
import app.coroutines.AppDispatcherProvider
import app.location.viewmodel.LocationDataViewModelActor
import app.navigation.MainActor
import app.rules.viewmodel.DateTimeSelectionActor
import app.rules.viewmodel.DeviceRuleTypeViewModelActor
import app.rules.viewmodel.DeviceRuleWizardViewModel
import app.rules.viewmodel.FeaturesEvent
import app.rules.viewmodel.LocationWizardActor
import app.rules.viewmodel.RuleEvent
import app.recipe.AppCategory
import app.testing.CannedDataLayer
import app.testing.allTexts
import app.testing.awaitMain
import app.testing.openWizard
import app.testing.injectBase
import app.testing.injectSheet
import app.testing.rowTexts
import app.testing.showInChildGraph
import app.transform.EmptyType
import app.transform.NetworkTransformer
import app.viewmodel.child.ChildDeviceInfoActor
import app.viewmodel.child.DeviceRulesViewModelActor
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class RuleOverviewScreenTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val child = ChildIdentifier("1", "https://acme.service.example/api/", "login_token")

    /** The wizard's leaves, made and filled as their injectors fill them. */
    private val screens = mapOf<String, () -> Fragment>(
        "com.fenralio.parent.ui.child.rules.DeviceRuleWizardLoadingFragment" to {
            RuleWizardLoadingFragment().apply { injectBase(canned); viewModelActorFactoryFactory = MainActor.MainActorFactory(canned.flags) }
        },
        "com.fenralio.parent.ui.child.rules.DeviceRuleTypeFragment" to {
            DeviceRuleTypeFragmentImpl().apply {
                injectBase(canned); dispatchers = AppDispatcherProvider()
                viewModelActorFactoryFactory = DeviceRuleTypeViewModelActor.Dependencies(canned.flags, canned.dataLayer)
            }
        },
        "com.fenralio.parent.ui.child.rules.DateTimeSelectionFragment" to {
            DateTimeSelectionFragmentImpl().apply {
                injectBase(canned); dispatchers = AppDispatcherProvider()
                viewModelActorFactoryFactory = DateTimeSelectionActor.DateTimeSelectionDependencies(canned.flags, EmptyType())
            }
        },
        // The package and website steps stand blank here; the test answers for them below.
        "com.fenralio.parent.ui.child.rules.PackageSelectionFragment" to { Fragment() },
        "com.fenralio.parent.ui.child.rules.WeblockFragment" to { Fragment() },
        "com.fenralio.parent.ui.child.rules.OverviewFragment" to {
            OverviewFragmentImpl().apply {
                injectBase(canned)
                viewModelActorFactoryFactory = LocationWizardActor.LocationWizardDependencies(canned.flags)
                locationDataViewModelActorFactoryFactory = LocationDataViewModelActor.ActorFactoryProvider(canned.flags, canned.dataLayer)
            }
        },
    )

    /**
     * Idles the main looper for 600 ms of its own clock, so any work posted with a delay up to
     * that runs before the next click.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun theOverviewSumsUpTheRuleAndRefusesSaveWithoutAName() {
        val wizard = openWizard(canned, child, screens)
        // Waits for both the destination id and the fragment, because the id can change before the
        // fragment is present. single() then throws if more than one fragment of the type is
        // there.
        fun <T : Fragment> step(id: Int, type: Class<T>): T {
            val shown = { wizard.childFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance(type) }
            awaitMain { wizard.navController.currentBackStackEntry?.destination?.id == id && shown().isNotEmpty() }
            return shown().single()
        }

        // A day and time rule, on always.
        val ruleType = step(R.id.deviceRuleType, DeviceRuleTypeFragmentImpl::class.java)
        // The type list must have rows before its view model is sent an event.
        awaitMain { rowTexts(ruleType.binding!!.list).isNotEmpty() }
        // The next step waits on dateTimeSelection after this event, so the wizard must move on
        // from the type step.
        ruleType.viewModel.actorChannel.trySend(FeaturesEvent.FeatureAction.Remove)
        val dateTime = step(R.id.dateTimeSelection, DateTimeSelectionFragmentImpl::class.java)
        val list = dateTime.binding!!.list
        // Waits until a row whose first text is "Always" is bound.
        awaitMain { rowTexts(list).any { it.firstOrNull() == "Always" } }
        later()
        // Takes the list child that shows "Always", reads its data binding as a TitleSwitchBinding
        // and clicks its switch. getBinding returns null for a view with no binding, and the !!
        // then throws.
        DataBindingUtil.getBinding<TitleSwitchBinding>(list.children.first { "Always" in it.allTexts() })!!.toggleSwitch.performClick()
        // The button turns on only once the switch change has reached the step.
        awaitMain { dateTime.binding!!.button.isEnabled }
        later()
        dateTime.binding!!.button.performClick()
        // Games, and no websites, sent as the package and website steps send them.
        step(R.id.packageSelection, Fragment::class.java)
        // PackageTouched for GAMES is sent before Saved, so the choice is made before the step is
        // saved.
        wizard.rulesViewModel.actorChannel.trySend(RuleEvent.PackageTouched(AppCategory.GAMES))
        wizard.rulesViewModel.actorChannel.trySend(RuleEvent.Saved)
        step(R.id.weblock, Fragment::class.java)
        // Stopped stands for the website step ending with no websites, which moves the wizard to
        // the overview.
        wizard.rulesViewModel.actorChannel.trySend(RuleEvent.Stopped)

        val overview = step(R.id.overview, OverviewFragmentImpl::class.java)
        val binding = overview.binding!!
        // The summary fills in asynchronously, so it is awaited before any assertion.
        awaitMain { binding.whenText.text.isNotEmpty() }
        assertEquals("Always", binding.whenText.text.toString())
        // timeLabel shows the category chosen at the package step.
        assertEquals("Games", binding.timeLabel.text.toString())
        assertEquals(View.VISIBLE, binding.whenContainer.visibility)
        // No location was chosen, so the where section stays hidden while the when section shows.
        assertEquals(View.GONE, binding.whereContainer.visibility)
        assertEquals("", binding.nameInput.text.toString())
        // With the name empty, save is off; it turns on once a name is typed.
        assertFalse(binding.saveButton.isEnabled)
        binding.nameInput.setText("Games time")
        awaitMain { binding.saveButton.isEnabled }
    }
}
