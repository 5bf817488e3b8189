package app.ui.addchild

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import androidx.core.os.bundleOf
import app.addchild.viewmodel.CameraPermissionViewModel
import app.addchild.viewmodel.QrCodePromptViewModelActor
import app.addchild.viewmodel.QrCodeUriParser
import app.addchild.viewmodel.RegisterChildViewModelActor
import app.coroutines.AppDispatcherProvider
import app.navigation.ChildDashboardViewModel
import app.navigation.MainViewModelActor
import app.permissions.PermissionChecker
import app.testing.CannedDataLayer
import app.testing.HiltHostActivity
import app.testing.ScreenHost
import app.testing.awaitMain
import app.testing.injectBase
import com.fenralio.parent.R
import com.fenralio.parent.ui.MainNavHostFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val canned = CannedDataLayer(app)

    @Test
    fun firstScannedCodeOpensTheAddChildDialog() {
        // The School link a child's device shows, drawn as a QR code in a PNG the camera stand-in films.
        val link = "https://school.example.com/link?url=https%3A%2F%2Fschool.example.com&hash=h1&companyId=7&userId=42"
        val bits = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 320, 320)
        val image = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)
        for (x in 0 until 320) for (y in 0 until 320) image.setPixel(x, y, if (bits[x, y]) Color.BLACK else Color.WHITE)
        val file = File.createTempFile("qr-code", ".png").apply { deleteOnExit() }
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("parent.camera.image", file.path)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        val controller = Robolectric.buildActivity(HiltHostActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.Theme_Parent) }
        activity.injectRegisterChild = {
            it.featureFlagManager = canned.flags
            it.mainViewModelFactory = ChildDashboardViewModel.ChildDashboardViewModelFactory(
                MainViewModelActor.ActorFactory(canned.dataLayer, canned.analytics, canned.flags)
            )
            it.viewModelActorFactoryFactory = RegisterChildViewModelActor.Dependencies(canned.flags, canned.dataLayer, QrCodeUriParser())
        }
        controller.setup()
        val navHost = MainNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val screen = QrCodeScanningFragmentImpl().apply {
            injectBase(canned)
            barcodeScanningController = DefaultBarcodeScanningController(app, AppDispatcherProvider())
            viewModelActorFactoryFactory = CameraPermissionViewModel.Dependencies(PermissionChecker(app), canned.flags)
        }
        navHost.childFragmentManager.beginTransaction().add(navHost.requireView().id, screen).commitNow()

        awaitMain { screen.childFragmentManager.findFragmentByTag("RegisterChild") != null }
        val dialog = screen.childFragmentManager.findFragmentByTag("RegisterChild") as RegisterChildFragment
        awaitMain { dialog.dialog?.findViewById<TextView>(R.id.description)?.text == app.getString(R.string.add_child_confirmation) }
        // The overlay outlines the code it found.
        awaitMain { screen.binding!!.graphicOverlay.overlays.size == 1 }
    }

    @Test
    fun deniedCameraPermissionShowsTheDeniedAlert() {
        val host = ScreenHost(canned)
        val screen = QrCodePromptFragment2().apply {
            host.inject(this)
            viewModelActorFactoryFactory = QrCodePromptViewModelActor.Dependencies(canned.flags, PermissionChecker(app))
            arguments = bundleOf("showCloseButton" to false)
        }
        val root = host.show(screen).requireView()
        awaitMain { !root.findViewById<android.view.View>(R.id.closeButton).isShown }
        root.findViewById<android.view.View>(R.id.scan_qr_code_btn).performClick()

        val request = { shadowOf(host.activity).lastRequestedPermission }
        awaitMain { request() != null }
        host.activity.onRequestPermissionsResult(request().requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(
            app.getString(R.string.camera_permission_denied_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        )
        assertEquals(true, screen.isResumed)
    }
}
