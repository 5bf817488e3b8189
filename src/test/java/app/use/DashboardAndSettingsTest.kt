/*
 * Runs the parent app under Robolectric through its dashboard and settings screens as a signed-in
 * user. openDashboard prepares the accounts and waits for the dashboard cards, and openSettings
 * goes on from there to the settings list. Small helpers read the current screen, a list's
 * laid-out rows or a view tree's texts. Every wait goes through awaitMain, which polls the main
 * looper until a condition holds, so each test reads as a chain of taps and awaited states. Some
 * tests first put data such as a location into the canned services through the app's component,
 * before the activity starts.
 */
package app.use

import android.app.Dialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponent
import app.base.ParentBaseApplication
import app.dashboard.DashboardFragmentImpl
import app.settings.ui.SettingsFragmentImpl
import app.testing.PHONE
import app.testing.awaitMain
import app.testing.currentDestination
import app.testing.startSignedIn
import app.ui.addchild.QrCodePromptFragmentImpl
import com.fenralio.parent.R
import com.fenralio.parent.model.network.JamfLocationJson
import app.network.serializers.Optional.Present
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The dashboard and settings, tried as a user would in the app the start command runs, signed in to the canned account(s). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class DashboardAndSettingsTest {
    /**
     * The current screen is the nav host's primary navigation fragment, and the !! fails the test
     * if there is none.
     */
    private fun FragmentActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private inline fun <reified T : Fragment> FragmentActivity.shown(): T {
        // Both the type and a created view are awaited, since right after navigation the new
        // fragment can exist before its view does.
        awaitMain { screen() is T && screen().view != null }
        return screen() as T
    }

    private fun FragmentActivity.dashboard() = shown<DashboardFragmentImpl>().binding!!

    /** The list's rows, once [count] of them are laid out. */
    private fun RecyclerView.rows(count: Int): List<View> {
        // Both counts must match. itemCount shows the data has arrived, and childCount shows every
        // row has been laid out, so children holds all of them in order.
        awaitMain { adapter!!.itemCount == count && childCount == count }
        return children.toList()
    }

    /**
     * Collects texts depth first. Buttons and other TextView subclasses count as TextViews, and
     * views of any other kind add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    /**
     * Reads the app's dependency graph on each access, so tests reach the same services the
     * screens use.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as ParentBaseApplication).generatedComponent() as AppComponent

    /** Signed in to the canned account (and to [more] domains), on the dashboard with its cards laid out. */
    private fun openDashboard(vararg more: String): FragmentActivity {
        android.security.keystore.AndroidKeyStoreStandIn.install()
        val dataLayer = AppComponent.createRepositories(component)
        // The extra logins run before the activity starts, so the first dashboard load already
        // includes their children.
        more.forEach { runBlocking { dataLayer.linkChildDataLayer.login(it, "parent@example.com", "secret") } }
        return startSignedIn().apply {
            awaitMain { currentDestination(this) == R.id.dashboard }
            // The dashboard holds the locations card plus one card per child. The canned account
            // gives one child and each extra domain one more, so openDashboard("school") waits for
            // three rows.
            dashboard().recyclerView.rows(2 + more.size)
        }
    }

    private fun FragmentActivity.openSettings(accounts: Int): RecyclerView {
        // The header image acts as the settings button.
        dashboard().headerImage.performClick()
        awaitMain { currentDestination(this) == R.id.settings }
        // The list is made 4000 px tall so every row can get a view. It holds nine fixed rows plus
        // one per account: one account gives 10 rows, two give 11.
        return shown<SettingsFragmentImpl>().binding!!.recyclerView.also { list ->
            list.layoutParams.height = 4000
            awaitMain { list.adapter!!.itemCount == 9 + accounts }
        }
    }

    private fun RecyclerView.row(text: String): View {
        // Each poll measures and lays the list out at 1080 by 4000 px, so rows past the original
        // height get views, then checks whether any row shows the text. row returns the first such
        // row.
        awaitMain { measure(0, 0); layout(0, 0, 1080, 4000); children.any { text in it.texts() } }
        return children.first { text in it.texts() }
    }

    /**
     * Works for platform and AppCompat alert dialogs alike; which is one of the DialogInterface
     * button constants.
     */
    private fun Dialog.tap(which: Int) {
        ((this as? android.app.AlertDialog)?.getButton(which) ?: (this as androidx.appcompat.app.AlertDialog).getButton(which)).performClick()
    }

    @Test
    fun theDashboardShowsTheLocationsCardAndOneCardPerChild() {
        // one location configured for the canned account
        runBlocking { component.cannedLocationApiProvider.get().createLocation("https://family.service.example/api/", "login_token", JamfLocationJson(name = Present("School"), description = Present("1 School Road"), longitude = Present(-0.1), latitude = Present(51.5), radius = Present(100))) }
        val activity = openDashboard()
        val (locations, child) = activity.dashboard().recyclerView.rows(2)
        assertEquals(listOf("Locations", "1 location"), locations.texts())
        assertEquals(listOf("First Last"), child.texts())
        // The gap between the two cards must equal the first card's offset from the top of the
        // list.
        assertEquals(locations.top, child.top - locations.bottom)
        assertNotNull(child.findViewById<android.widget.ImageView>(R.id.childIcon).drawable)
        // The child card's background must be the colour ChildColorMapper picks for the child id
        // "1".
        val colour = app.transform.ChildColorMapper().colorFor("1")
        assertEquals(activity.getColor(colour), (child as com.google.android.material.card.MaterialCardView).cardBackgroundColor.defaultColor)
    }

    @Test
    fun pullingToRefreshReloadsAndTheSpinnerStops() {
        val activity = openDashboard()
        val layout = activity.dashboard().swipeRefreshLayout
        val time = SystemClock.uptimeMillis()
        // Every event shares the same down and event time and goes straight to the refresh layout
        // at x 100.
        fun touch(action: Int, y: Float) = MotionEvent.obtain(time, time, action, 100f, y, 0).also { layout.dispatchTouchEvent(it) }
        touch(MotionEvent.ACTION_DOWN, 100f)
        // The moves run from 120 to 1080 in steps of 40, 25 events in all, far past the pull
        // needed to start a refresh, before the finger lifts at 1100.
        for (y in 120..1100 step 40) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 1100f)
        assertTrue(layout.isRefreshing)
        // The host draws no frames, so the spinner's animation never ends: its end hands on to the layout's listener as here.
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The reload started by the listener must end by turning the spinner off.
        awaitMain { !layout.isRefreshing }
    }

    @Test
    fun aChildCardOpensTheChildScreen() {
        val activity = openDashboard()
        // Row 1 is the child card.
        activity.dashboard().recyclerView.rows(2)[1].performClick()
        awaitMain { currentDestination(activity) == R.id.child }
    }

    @Test
    fun theLocationsCardOpensTheOnlyChildsLocations() {
        val activity = openDashboard()
        // With a single child, the locations card goes straight to that child's locations and
        // skips the child picker.
        activity.dashboard().recyclerView.rows(2)[0].performClick()
        awaitMain { currentDestination(activity) == R.id.locations }
    }

    @Test
    fun theLocationsCardOpensTheChildPickerWithTwoChildren() {
        val activity = openDashboard("school")
        val rows = activity.dashboard().recyclerView.rows(3)
        // The second account's child gets its own card, at row 2.
        assertEquals(listOf("First Last"), rows[2].texts())
        rows[0].performClick()
        awaitMain { currentDestination(activity) == R.id.locationDisambiguation }
    }

    @Test
    fun plusOpensTheQrPromptWithACloseButton() {
        val activity = openDashboard()
        activity.dashboard().actionButton.performClick()
        awaitMain { currentDestination(activity) == R.id.qrPrompt }
        // The QR prompt opened from the dashboard must show its close button.
        awaitMain { activity.shown<QrCodePromptFragmentImpl>().binding!!.closeButton.visibility == View.VISIBLE }
    }

    @Test
    fun theSettingsButtonOpensSettingsAndBackReturnsToTheDashboard() {
        val activity = openDashboard()
        activity.openSettings(1)
        // Goes back through the dispatcher, as the system back button would.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { currentDestination(activity) == R.id.dashboard }
    }

    @Test
    fun settingsListsEachAccountWithItsChildrenAndARemoveButton() {
        val list = openDashboard("school").openSettings(2)
        // Account rows are the ones with a remove button; other settings rows have none.
        val accounts = list.children.filter { it.findViewById<View>(R.id.btn_remove) != null }.toList()
        assertEquals(2, accounts.size)
        accounts.forEach { assertEquals(listOf("First Last", "Remove"), it.texts()) }
    }

    private fun FragmentActivity.removeFirstAccount(list: RecyclerView, answer: Int) {
        // row returns the first row showing "Remove", so with two accounts it is the first account
        // that gets removed.
        list.row("Remove").findViewById<View>(R.id.btn_remove).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The confirmation text is searched in the dialog's whole window.
        assertTrue("Remove this account?" in ShadowDialog.getLatestDialog().window!!.decorView.texts())
        ShadowDialog.getLatestDialog().tap(answer)
    }

    @Test
    fun yesRemovesTheAccountAndItsChildLeavesTheDashboard() {
        val activity = openDashboard("school")
        val list = activity.openSettings(2)
        activity.removeFirstAccount(list, DialogInterface.BUTTON_POSITIVE)
        // One account is left, which gives 9 + 1 rows.
        awaitMain { list.adapter!!.itemCount == 10 }
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the dashboard, only the locations card and one child card remain.
        activity.dashboard().recyclerView.rows(2)
    }

    @Test
    fun removingTheLastAccountReturnsToTheStartScreens() {
        val activity = openDashboard()
        activity.removeFirstAccount(activity.openSettings(1), DialogInterface.BUTTON_POSITIVE)
        // With no account left, the app returns to the QR prompt.
        awaitMain { currentDestination(activity) == R.id.qrPrompt }
    }

    @Test
    fun noKeepsTheAccount() {
        val activity = openDashboard()
        val list = activity.openSettings(1)
        activity.removeFirstAccount(list, DialogInterface.BUTTON_NEGATIVE)
        awaitMain { !ShadowDialog.getLatestDialog().isShowing }
        // Nothing was removed: the list still has 9 + 1 rows and settings stays shown.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(R.id.settings, currentDestination(activity))
    }

    @Test
    fun privacySupportAndLicencesOpen() {
        val activity = openDashboard()
        val list = activity.openSettings(1)
        // The shadow records each started activity. peek waits without taking it, then
        // nextStartedActivity takes it, so each link checks its own intent.
        val started = shadowOf(activity)
        list.row("Privacy statement").performClick()
        awaitMain { started.peekNextStartedActivity() != null }
        assertEquals(activity.getString(R.string.privacy_statement_uri), started.nextStartedActivity.dataString)
        list.row("Support documents").performClick()
        awaitMain { started.peekNextStartedActivity() != null }
        assertEquals(activity.getString(R.string.support_document_uri), started.nextStartedActivity.dataString)
        list.row("Open source licenses").performClick()
        awaitMain { started.peekNextStartedActivity() != null }
        // The licences row opens the open source licences menu activity.
        assertEquals(OssLicensesMenuActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun theDisclaimerShowsItsDialogAndTheVersionRowTheVersion() {
        val list = openDashboard().openSettings(1)
        list.row("1.0.2 (2023110705)")
        // The version row's text must be built from the package's version name and long version
        // code.
        list.context.packageManager.getPackageInfo(list.context.packageName, 0).let { assertEquals("1.0.2 (2023110705)", "${it.versionName} (${it.longVersionCode})") }
        list.row(list.context.getString(R.string.user_data_disclaimer)).performClick()
        // The disclaimer row opens a dialog.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}
