package app.ui.child.rules

import android.app.Dialog
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.DialogFragmentNavigator
import app.coroutines.AppDispatcherProvider
import app.recipe.AppCategory
import app.rules.viewmodel.DeviceRuleTypeViewModelActor
import app.rules.viewmodel.DeviceRuleWizardViewModel
import app.rules.viewmodel.ParentAction
import app.rules.viewmodel.WeblockViewModelActor
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.openWizard
import app.testing.injectBase
import app.testing.injectSheet
import app.testing.rowTexts
import app.testing.rowWithText
import app.testing.showInChildGraph
import app.transform.EmptyType
import app.transform.NetworkTransformer
import app.viewmodel.child.ChildDeviceInfoActor
import app.viewmodel.child.DeviceRulesViewModelActor
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class WebsitesStepScreenTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val child = ChildIdentifier("1", "https://acme.service.example/api/", "login_token")

    /** The wizard's leaves this run passes through, made and filled as their injectors fill them. */
    private val screens = mapOf<String, () -> Fragment>(
        "com.fenralio.parent.ui.child.rules.DeviceRuleWizardLoadingFragment" to {
            RuleWizardLoadingFragment().apply { injectBase(canned); viewModelActorFactoryFactory = app.navigation.MainActor.MainActorFactory(canned.flags) }
        },
        "com.fenralio.parent.ui.child.rules.DeviceRuleTypeFragment" to {
            DeviceRuleTypeFragmentImpl().apply {
                injectBase(canned)
                dispatchers = AppDispatcherProvider()
                viewModelActorFactoryFactory = DeviceRuleTypeViewModelActor.Dependencies(canned.flags, canned.dataLayer)
            }
        },
        // The package step is passed by the wizard's own actions below.
        "com.fenralio.parent.ui.child.rules.PackageSelectionFragment" to { Fragment() },
        "com.fenralio.parent.ui.child.rules.WeblockFragment" to {
            WeblockFragment2().apply {
                injectBase(canned)
                dispatchers = AppDispatcherProvider()
                viewModelActorFactoryFactory = WeblockViewModelActor.Dependencies(canned.flags, EmptyType())
            }
        },
    )

    @Test
    fun addsAWebsiteThroughTheAddDialogAndListsIt() {
        val wizard = openWizard(canned, child, screens)
        fun steps() = wizard.childFragmentManager.fragments.single().childFragmentManager.fragments

        awaitMain { steps().filterIsInstance<DeviceRuleTypeFragmentImpl>().singleOrNull()?.binding?.list?.let { rowTexts(it).isNotEmpty() } == true }
        rowWithText(steps().filterIsInstance<DeviceRuleTypeFragmentImpl>().single().binding!!.list, "Right now").performClick()
        awaitMain { wizard.navController.currentDestination?.id == com.fenralio.parent.R.id.packageSelection }
        wizard.rulesViewModel.actorChannel.trySend(ParentAction.PackageTouched(AppCategory.GAMES))
        wizard.rulesViewModel.actorChannel.trySend(ParentAction.Saved)
        awaitMain { steps().filterIsInstance<WeblockFragment2>().singleOrNull()?.binding?.recyclerView?.let { rowTexts(it).isNotEmpty() } == true }
        val websites = steps().filterIsInstance<WeblockFragment2>().single()
        val list = websites.binding!!.recyclerView
        assertEquals(listOf(listOf("Add a website")), rowTexts(list))

        rowWithText(list, "Add a website").performClick()
        awaitMain { websites.childFragmentManager.fragments.any { it is ChangeWebsiteDialogFragment } }
        val dialog = (websites.childFragmentManager.fragments.single { it is ChangeWebsiteDialogFragment } as DialogFragment).dialog as Dialog
        dialog.findViewById<android.widget.EditText>(com.fenralio.parent.R.id.titleEditText).setText("Encyclopedia")
        dialog.findViewById<android.widget.EditText>(com.fenralio.parent.R.id.urlEditText).setText("https://encyclopedia.example")
        dialog.findViewById<Button>(android.R.id.button1).performClick()
        ShadowLooper.idleMainLooper()

        awaitMain { rowTexts(list).size == 2 }
        assertEquals(listOf("Encyclopedia", "https://encyclopedia.example"), rowTexts(list)[1])
    }
}
