package app.ui.applock

import android.widget.CompoundButton
import androidx.core.view.allViews
import app.coroutines.AppDispatcherProvider
import app.data.model.Result
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.injectSheet
import app.testing.rowTexts
import app.testing.rowWithText
import app.testing.showSheetInChildGraph
import app.ticker.TickerFlowFactory
import app.transform.AppIconMap
import app.viewmodel.child.AppLockActor
import app.viewmodel.child.RealtimeRecipeActor
import app.viewmodel.child.RestrictDeviceFunctionalityViewModelActor
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.time.Clock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class ChildSheetsTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val child = ChildIdentifier("1", "https://acme.service.example/api/", "login_token")
    private val recipes = RealtimeRecipeActor.FactoryProvider(canned.flags, canned.dataLayer, Clock.systemUTC(), TickerFlowFactory())

    @Before
    fun login() { runBlocking { canned.dataLayer.login("acme", "parent@example.com", "secret") } }

    private fun recipe() = runBlocking { (canned.dataLayer.getRecipe(child) as Result.Success).value }

    @Test
    fun appLockIsRefusedWithoutAppsAndSetWithOne() {
        val sheet = ApplockFragmentImpl().apply {
            injectSheet(canned)
            viewModelActorFactoryFactory = AppLockActor.AppLockActorDependencies(canned.flags, canned.dataLayer)
            realtimeRecipeViewModelActorFactoryFactory = recipes
            dispatchers = AppDispatcherProvider()
        }
        showSheetInChildGraph(sheet, child)
        val binding = sheet.binding!!
        awaitMain { rowTexts(binding.recyclerView).flatten().containsAll(listOf("Calculator", "Weather", "Compass")) }

        assertFalse(binding.doneButton.isEnabled)

        rowWithText(binding.recyclerView, "Weather").performClick()
        awaitMain { binding.doneButton.isEnabled }
        binding.doneButton.performClick()
        awaitMain { recipe().applockIdentifiers == listOf("com.apple.weather") }
    }

    @Test
    fun restrictSheetListsFunctionAppsAndSavesASwitch() {
        val sheet = RestrictDeviceFragment().apply {
            injectSheet(canned)
            viewModelActorFactoryFactory = RestrictDeviceFunctionalityViewModelActor.DeviceRulesActorDependencies(canned.flags, AppIconMap())
            realtimeRecipeViewModelActorFactoryFactory = recipes
            dispatchers = AppDispatcherProvider()
        }
        showSheetInChildGraph(sheet, child)
        val list = sheet.binding!!.recyclerView
        awaitMain { rowTexts(list).flatten().containsAll(listOf("Camera", "Safari")) }

        val switch = rowWithText(list, "Camera").allViews.filterIsInstance<CompoundButton>().single()
        assertTrue(switch.isChecked)
        switch.performClick()
        awaitMain { recipe().restrictions.single { it.id == "camera" }.isRestricted }
        assertFalse(switch.isChecked)
    }
}
