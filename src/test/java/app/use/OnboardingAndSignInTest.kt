/*
 * Drives onboarding and sign-in under Robolectric as a user would: start the app, pass Get
 * Started, open the sign-in form from the QR prompt, then check destinations, the sign-in button's
 * enabled state and dialogs. openSignIn and fillIn chain these steps, each waiting with awaitMain
 * before it goes on. Some tests call startApp a second time in the same application to check what
 * is kept: after Get Started a new start lands on the QR prompt, and after signing in it lands on
 * the dashboard.
 */
package app.use

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.testing.PHONE
import app.testing.awaitMain
import app.testing.currentDestination
import app.testing.describeScreen
import app.testing.startApp
import com.fenralio.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Onboarding and sign in, tried as a new user would in the app the start command runs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class OnboardingAndSignInTest {
    private fun FragmentActivity.tap(id: Int) = findViewById<Button>(id).performClick()
    private fun FragmentActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Starts the app, goes past Get Started and opens the sign-in form. */
    private fun openSignIn(): FragmentActivity = startApp().apply {
        tap(R.id.getStartedButton)
        awaitMain { currentDestination(this) == R.id.qrPrompt }
        tap(R.id.sign_in_btn)
        awaitMain { findViewById<EditText>(R.id.domainEditText) != null }
    }

    private fun FragmentActivity.fillIn(domain: String) {
        type(R.id.domainEditText, domain)
        type(R.id.usernameEditText, "parent@example.com")
        type(R.id.passwordEditText, "secret")
        // Waits because the button turns on only after all three fields are set and the change is
        // handled.
        awaitMain { findViewById<Button>(R.id.signInButton).isEnabled }
        tap(R.id.signInButton)
    }

    @Test
    fun getStartedShowsItsImageAndTextsAndASecondStartGoesStraightToTheQrPrompt() {
        val first = startApp()
        // The very first start of the app opens Get Started.
        assertEquals(R.id.getStarted, currentDestination(first))
        for (id in listOf(R.id.getStartedTitle, R.id.getStartedButton, R.id.privacyPolicyButton))
            assertTrue(first.findViewById<TextView>(id).text.isNotEmpty())
        val image = first.findViewById<ImageView>(R.id.getStartedImage)
        // Glide sizes the view on a drawn frame, so the clock moves on while waiting.
        awaitMain { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); image.drawable != null }
        first.tap(R.id.getStartedButton)
        awaitMain { currentDestination(first) == R.id.qrPrompt }
        // A second start in the same application skips Get Started, so having passed it is
        // remembered.
        assertEquals(R.id.qrPrompt, currentDestination(startApp()))
    }

    @Test
    fun thePrivacyStatementOpensInTheBrowser() {
        val activity = startApp()
        activity.tap(R.id.privacyPolicyButton)
        var opened: Intent? = null
        // nextStartedActivity hands out each recorded intent once, so the result is kept in opened
        // inside the loop instead of being asked for again.
        awaitMain { opened = shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals(Uri.parse(activity.getString(R.string.privacy_statement_uri)), opened!!.data)
    }

    @Test
    fun signInIsEnabledOnlyWithAllThreeFields() {
        val activity = openSignIn()
        val button = activity.findViewById<Button>(R.id.signInButton)
        activity.type(R.id.domainEditText, "family")
        activity.type(R.id.usernameEditText, "parent@example.com")
        // The always-true condition gives the main thread a turn, so the assertion sees the state
        // after two of the three fields are set.
        awaitMain { true }
        assertFalse(button.isEnabled)
        activity.type(R.id.passwordEditText, "secret")
        awaitMain { button.isEnabled }
        // Clearing any one field is expected to turn the button off again.
        activity.type(R.id.usernameEditText, "")
        awaitMain { !button.isEnabled }
    }

    @Test
    fun signingInOpensTheDashboardWithTheAccountsChildrenAndIsKept() {
        val activity = openSignIn()
        // The canned backend accepts the domain "family", while
        // aRefusedSignInShowsTheErrorAlertAndOkClosesIt expects it to refuse "no such domain".
        activity.fillIn("family")
        awaitMain { currentDestination(activity) == R.id.dashboard }
        awaitMain { "First Last" in describeScreen(activity) }
        // A new start with the stored sign-in goes straight to the dashboard.
        assertEquals(R.id.dashboard, currentDestination(startApp()))
    }

    @Test
    fun aRefusedSignInShowsTheErrorAlertAndOkClosesIt() {
        val activity = openSignIn()
        activity.fillIn("no such domain")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The alert may be a platform AlertDialog or an AppCompat one. The safe-call chain yields
        // null for the AppCompat kind, and the elvis branch then casts to that kind.
        val alert = ShadowDialog.getLatestDialog()
        (alert as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            ?: (alert as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { !alert.isShowing }
        // Closing the alert leaves the user on the sign-in form.
        assertEquals(R.id.signIn, currentDestination(activity))
    }

    @Test
    fun backOnTheFormReturnsToTheQrPrompt() {
        val activity = openSignIn()
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { currentDestination(activity) == R.id.qrPrompt }
    }

    @Test
    fun backOnGetStartedLeavesTheApp() {
        val activity = startApp()
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the first screen finishes the activity instead of navigating.
        awaitMain { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
