/*
 * Starts the whole app, goes from Get Started to the QR prompt and scans a code. It covers a
 * denied camera, the add-child dialog, confirming school and pro links until the dashboard lists
 * the new child, cancelling, invalid codes and leaving the scanner. filmQrCode draws a link into a
 * PNG and sets the system property parent.camera.image to its path, so it runs before the scan
 * button is tapped. tapScan, scan and rescan build on one another. Dialogs are found through
 * ShadowDialog's latest dialog, so waits compare against the previous dialog to tell a new one
 * apart.
 */
package app.use

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.base.AppComponent
import app.base.ParentBaseApplication
import app.testing.PHONE
import app.testing.awaitMain
import app.testing.currentDestination
import app.testing.describeScreen
import app.testing.startApp
import com.fenralio.parent.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Adding a child by QR code, tried as a new user would in the app the start command runs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddChildByQrCodeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val school = "https://parent.example/link?url=https://school.example/api&hash=h1&companyId=c1&userId=u1"

    /** Draws [link] as a QR code (none: a blank page) into a PNG that the camera stand-in films. */
    private fun filmQrCode(link: String?) {
        // Encodes the link to a 320 by 320 BitMatrix; a null link leaves bits null.
        val bits = link?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 320, 320) }
        val image = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)
        // Copies the matrix pixel by pixel: set bits are black, everything else is white, so a
        // null link gives a blank page.
        for (x in 0 until 320) for (y in 0 until 320) image.setPixel(x, y, if (bits?.get(x, y) == true) Color.BLACK else Color.WHITE)
        // The temp file is removed when the JVM exits.
        val file = File.createTempFile("qr-code", ".png").apply { deleteOnExit() }
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Each call replaces the path, so the code shown is the one filmed last.
        System.setProperty("parent.camera.image", file.path)
    }

    /** Starts the app, goes past Get Started, taps scan and answers the camera permission prompt. */
    private fun tapScan(grant: Boolean): FragmentActivity = startApp().apply {
        findViewById<View>(R.id.getStartedButton).performClick()
        awaitMain { currentDestination(this) == R.id.qrPrompt }
        findViewById<View>(R.id.scan_qr_code_btn).performClick()
        // The app must have asked for a permission before the answer can be given.
        awaitMain { shadowOf(this).lastRequestedPermission != null }
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.CAMERA) else shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // Grants or denies in the shadow application, then delivers the result by hand. 0 and -1
        // are PERMISSION_GRANTED and PERMISSION_DENIED, and the request code comes from the
        // recorded request.
        onRequestPermissionsResult(shadowOf(this).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(if (grant) 0 else -1))
    }

    /** Scans [link] and waits for the "add child" dialog. */
    private fun scan(link: String): Pair<FragmentActivity, AlertDialog> {
        filmQrCode(link)
        val activity = tapScan(grant = true)
        // Waits for the scanner destination first, then for an AlertDialog that is showing.
        awaitMain { currentDestination(activity) == R.id.scanQrCode }
        awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return activity to ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun deniedCameraShowsTheDeniedAlertAndThePromptStays() {
        val activity = tapScan(grant = false)
        // Denial shows a dialog; its message is compared with the denied text.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(
            app.getString(R.string.camera_permission_denied_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        )
        // The user stays on the prompt and is not taken to the scanner.
        assertEquals(R.id.qrPrompt, currentDestination(activity))
    }

    @Test
    fun grantedCameraScansAndTheFirstCodeOpensTheAddChildDialog() {
        val (activity, dialog) = scan(school)
        assertEquals(app.getString(R.string.add_child_confirmation), dialog.findViewById<TextView>(R.id.description)!!.text.toString())
        val overlay = activity.findViewById<com.fenralio.parent.ui.addchild.overlay.GraphicOverlayView>(R.id.graphicOverlayView)
        // The scanned code is marked with exactly one overlay.
        awaitMain { overlay.overlays.size == 1 }
    }

    /** Confirms the dialog of a scanned [link]: it shows loading, then the dashboard lists the new child, its token stored for [baseUrl]. */
    private fun confirmLinksTheChild(link: String, baseUrl: String) {
        val (activity, dialog) = scan(link)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Checked straight after the click: the dialog shows progress and blocks a second confirm
        // while linking runs.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.progressBar)!!.visibility)
        assertEquals(false, dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        awaitMain { currentDestination(activity) == R.id.dashboard }
        awaitMain { describeScreen(activity).contains("childName \"First Last\"") }
        // Builds repositories from the app's own component to read back what linking stored.
        // single() requires exactly one settings entry.
        val settings = AppComponent.createRepositories((app as ParentBaseApplication).generatedComponent() as AppComponent).settingsDataLayer
        assertEquals(baseUrl, runBlocking { settings.settingsEntries().first() }.single().baseUrl)
    }

    @Test
    fun confirmingASchoolLinkListsTheNewChildOnTheDashboard() = confirmLinksTheChild(school, "https://school.example/api/")

    @Test
    fun confirmingAProLinkListsTheNewChildOnTheDashboard() =
        confirmLinksTheChild("https://parent.example/link?jamfProUrl=https://pro.example&serviceUrl=https://service.example&authCode=code", "https://service.example/")

    @Test
    fun cancelClosesTheDialogAndScanningGoesOn() {
        val (activity, dialog) = scan(school)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Cancel closes the dialog but stays on the scanner.
        awaitMain { !dialog.isShowing }
        assertEquals(R.id.scanQrCode, currentDestination(activity))
        // The same code is still filmed, so scanning goes on and shows a new dialog instance.
        awaitMain { (ShadowDialog.getLatestDialog() as AlertDialog).let { it !== dialog && it.isShowing } }
    }

    /** Leaves the scanning screen by its close button, films [link] and scans again: the next "add child" dialog. */
    private fun rescan(activity: FragmentActivity, link: String, previous: AlertDialog): AlertDialog {
        activity.findViewById<View>(R.id.closeButton).performClick()
        // Waits until the prompt is back and its scan button exists, before filming the next code.
        awaitMain { currentDestination(activity) == R.id.qrPrompt && activity.findViewById<View>(R.id.scan_qr_code_btn) != null }
        filmQrCode(link)
        activity.findViewById<View>(R.id.scan_qr_code_btn).performClick()
        // Waits for a dialog other than previous, since the latest dialog could still be the
        // closed one.
        awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it !== previous && it.isShowing } == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Confirms [dialog]: the scan error shows, and OK closes it, back to scanning. */
    private fun confirmShowsTheScanError(activity: FragmentActivity, dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming an unusable code turns the dialog into an error, with the positive button
        // relabelled OK.
        awaitMain { dialog.findViewById<TextView>(R.id.description)!!.text.toString() == app.getString(R.string.scan_qr_error) }
        assertEquals(app.getString(R.string.ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { !dialog.isShowing }
        assertEquals(R.id.scanQrCode, currentDestination(activity))
    }

    @Test
    fun invalidCodesShowTheScanErrorAndASchoolLinkScannedAfterStillAddsTheChild() {
        // This link has url and hash but no companyId or userId.
        val (activity, invalidLink) = scan("https://parent.example/link?url=https://school.example/api&hash=h1")
        confirmShowsTheScanError(activity, invalidLink)
        // A code that is not a link at all gets the same error.
        val wifi = rescan(activity, "WIFI:S:Attic-5G;T:WPA;P:hunter22;;", invalidLink)
        confirmShowsTheScanError(activity, wifi)
        // After two errors, a valid school link still completes the linking.
        rescan(activity, school, wifi).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { currentDestination(activity) == R.id.dashboard }
        awaitMain { describeScreen(activity).contains("childName \"First Last\"") }
    }

    @Test
    fun closeAndBackLeaveTheScanningScreen() {
        // A blank page holds no code, so no dialog covers the close button.
        filmQrCode(null)
        val activity = tapScan(grant = true)
        awaitMain { currentDestination(activity) == R.id.scanQrCode }
        activity.findViewById<View>(R.id.closeButton).performClick()
        awaitMain { currentDestination(activity) == R.id.qrPrompt && activity.findViewById<View>(R.id.scan_qr_code_btn) != null }
        activity.findViewById<View>(R.id.scan_qr_code_btn).performClick()
        awaitMain { currentDestination(activity) == R.id.scanQrCode }
        // System back leaves the scanner the same way as the close button.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { currentDestination(activity) == R.id.qrPrompt }
    }
}
