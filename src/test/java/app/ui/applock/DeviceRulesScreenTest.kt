package app.ui.applock

import app.coroutines.AppDispatcherProvider
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.injectBase
import app.testing.rowTexts
import app.testing.showInChildGraph
import app.viewmodel.child.ChildDeviceInfoActor
import app.viewmodel.child.DeviceRulesViewModelActor
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class DeviceRulesScreenTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val child = ChildIdentifier("1", "https://acme.service.example/api/", "login_token")

    @Test
    fun listsTheCannedRulesWithTheActiveLabel() {
        runBlocking {
            canned.dataLayer.login("acme", "parent@example.com", "secret")
            canned.dataLayer.dashboardDataLayer.refresh()
            canned.dataLayer.childDataLayer.setTimeLimit(child, "2", "udid", Duration.ofHours(1))
        }
        val screen = DeviceRulesFragment().apply {
            injectBase(canned)
            viewModelActorFactoryFactory = DeviceRulesViewModelActor.DeviceRulesViewModelActorFactoryFactory(canned.flags, canned.dataLayer)
            childDeviceInfoDataViewModelActorFactoryFactory = ChildDeviceInfoActor.Dependencies(canned.flags, canned.dataLayer)
            dispatchers = AppDispatcherProvider()
        }
        showInChildGraph(screen, child)

        val list = screen.binding!!.recyclerView
        awaitMain { rowTexts(list).size == 5 }
        assertEquals(
            listOf(listOf("Create device rules"), listOf("Stop active device rules"), listOf("Motion", ""), listOf("Region", "Active"), listOf("Location", "")),
            rowTexts(list)
        )
    }
}
