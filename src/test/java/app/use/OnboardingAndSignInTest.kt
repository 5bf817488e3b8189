package app.use

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.testing.PHONE
import app.testing.awaitMain
import app.testing.currentDestination
import app.testing.startApp
import com.fenralio.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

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
        awaitMain { findViewById<Button>(R.id.signInButton).isEnabled }
        tap(R.id.signInButton)
    }

    @Test
    fun secondStartGoesStraightToTheQrPrompt() {
        val first = startApp()
        first.tap(R.id.getStartedButton)
        awaitMain { currentDestination(first) == R.id.qrPrompt }
        assertEquals(R.id.qrPrompt, currentDestination(startApp()))
    }

    @Test
    fun signInOnTheQrPromptOpensTheForm() {
        openSignIn()
    }

    @Test
    fun signInIsEnabledOnlyWithAllThreeFields() {
        val activity = openSignIn()
        val button = activity.findViewById<Button>(R.id.signInButton)
        activity.type(R.id.domainEditText, "family")
        activity.type(R.id.usernameEditText, "parent@example.com")
        awaitMain { true }
        assertFalse(button.isEnabled)
        activity.type(R.id.passwordEditText, "secret")
        awaitMain { button.isEnabled }
        activity.type(R.id.usernameEditText, "")
        awaitMain { !button.isEnabled }
    }

    @Test
    fun signingInOpensTheDashboard() {
        val activity = openSignIn()
        activity.fillIn("family")
        awaitMain { currentDestination(activity) == R.id.dashboard }
    }

    @Test
    fun aRefusedSignInShowsTheErrorAlertAndOkClosesIt() {
        val activity = openSignIn()
        activity.fillIn("no such domain")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog()
        (alert as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            ?: (alert as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { !alert.isShowing }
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
        awaitMain { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
