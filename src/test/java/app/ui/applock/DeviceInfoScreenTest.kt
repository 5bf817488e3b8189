package app.ui.applock

import app.coroutines.AppDispatcherProvider
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.injectBase
import app.testing.rowTexts
import app.testing.showInChildGraph
import app.transform.EmptyType
import app.viewmodel.child.ChildDeviceInfoActor
import app.viewmodel.child.DeviceInfoActor
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.ui.common.map.SuspendingMapView
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class DeviceInfoScreenTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val child = ChildIdentifier("1", "https://acme.service.example/api/", "login_token")

    @Test
    fun showsTheModelAndBatteryAndTheLastLocationOnTheMap() {
        runBlocking { canned.dataLayer.login("acme", "parent@example.com", "secret") }
        canned.dataLayer.dashboardDataLayer.refresh()
        val screen = DeviceInfoFragment().apply {
            injectBase(canned)
            viewModelActorFactoryFactory = DeviceInfoActor.DeviceInfoDependencies(canned.flags, EmptyType())
            childDeviceInfoDataViewModelActorFactoryFactory = ChildDeviceInfoActor.Dependencies(canned.flags, canned.dataLayer)
            dispatchers = AppDispatcherProvider()
        }
        showInChildGraph(screen, child)

        val list = screen.binding!!.list
        awaitMain { rowTexts(list).flatten().any { it.startsWith("iPhone 3.14") } }
        assertTrue(rowTexts(list).flatten().contains("70% left"))
        var map: GoogleMap? = null
        awaitMain { list.findViewById<SuspendingMapView>(R.id.mapView)?.getMapAsync { map = it }; map != null }
        awaitMain { map!!.markers.isNotEmpty() }
        assertEquals(listOf("1 Sample Street, Anytown"), map!!.markers.map { it.contentDescription })
    }
}
