/*
 * Starts the app signed in on the canned server, opens the child's card from the dashboard and
 * drives the child screen: tabs, allowed app categories, the app lock sheet and its countdown, and
 * restricted device functions. Each change is checked on screen and in the recipe read back
 * through the app's data layer. openChild creates activity once per test. screens lists the
 * fragments in the main container's child manager, where the child screen and its sheets appear.
 * settle moves the looper clock in 100 ms slices, while waitFor also sleeps in real time, because
 * the app's clock is the system's.
 */
package app.use

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponent
import app.base.ParentBaseApplication
import app.data.model.Result
import app.testing.PHONE
import app.testing.awaitMain
import app.testing.rowTexts
import app.testing.rowWithText
import app.testing.startSignedIn
import app.ui.applock.ApplockFragmentImpl
import app.ui.applock.DeviceRestrictionsBase
import app.ui.applock.RestrictDeviceFragment
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.Recipe
import com.fenralio.parent.ui.child.ChildFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A child's allowed apps, app lock and restricted functions, tried as a user would from the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ChildAppsTest {
    /**
     * Set by the first openChild call, so helpers that read it must run after that.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Re-read on each access, so it reflects screens added or removed since the last read.
     */
    private val screens get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.fragments
    /**
     * Kept from the dashboard card so the child screen's colour can be compared with it.
     */
    private var cardColour = 0

    /** Runs the main looper with its clock moving on (screen animations, the 1 s tickers). */
    private fun settle(millis: Long = 1000) = repeat((millis / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        awaitMain { true }
    }

    /** Lets wall-clock time pass (the app's clock is the system's) while the looper runs, until [condition] holds. */
    private fun waitFor(seconds: Int, condition: () -> Boolean) {
        // Each pass sleeps 500 ms of real time and idles 500 ms of looper time. Once the deadline
        // has passed with the condition still false, check throws "condition not reached"; for
        // example, waitFor(10) allows about 20 passes.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not reached" }
            Thread.sleep(500); settle(500)
        }
    }

    /** The canned server's recipe for the child, read through the app's own data layer. */
    private fun recipe(): Recipe.RealtimeRecipe = runBlocking {
        val app = RuntimeEnvironment.getApplication() as ParentBaseApplication
        // Builds repositories from the app's component, reads the first child item and fetches its
        // recipe. A failed Result makes the cast throw.
        val dataLayer = AppComponent.createRepositories(app.generatedComponent() as AppComponent)
        (dataLayer.getRecipe(dataLayer.getItems()!!.first().childIdentifier) as Result.Success).value
    }

    /** Starts signed in (once) and taps the child's card on the dashboard. */
    private fun openChild(): ChildFragment {
        // Later calls reuse the activity, so a second openChild in a test needs the dashboard to
        // be showing again.
        if (!::activity.isInitialized) activity = startSignedIn()
        val cards = activity.findViewById<RecyclerView>(R.id.dashboardRecyclerView)
        awaitMain { "First Last" in cards.texts() }
        val card = rowWithText(cards, "First Last")
        // The colour comes from the first CardView inside the card's row.
        cardColour = card.allViews.filterIsInstance<CardView>().first().cardBackgroundColor.defaultColor
        card.performClick()
        settle()
        return screens.filterIsInstance<ChildFragment>().single()
    }

    /**
     * Looks up a page fragment by the tag f plus its index; !! throws if that page has not been
     * created yet.
     */
    private fun ChildFragment.tab(index: Int): Fragment = childFragmentManager.findFragmentByTag("f$index")!!
    private fun ChildFragment.allowedApps(): RecyclerView = tab(0).requireView().allViews.filterIsInstance<RecyclerView>().first()
    private fun RecyclerView.texts(): List<String> = rowTexts(this).flatten()
    /**
     * Waits for the text to appear, clicks its row, then lets the screen settle.
     */
    private fun RecyclerView.tap(text: String) { awaitMain { text in texts() }; rowWithText(this, text).performClick(); settle() }
    /**
     * Requires exactly one switch in the row.
     */
    private fun RecyclerView.switchOf(text: String) = rowWithText(this, text).allViews.filterIsInstance<CompoundButton>().single()
    /**
     * An app counts as ticked when its checkMark view is visible.
     */
    private fun RecyclerView.isTicked(app: String) = rowWithText(this, app).findViewById<View>(R.id.checkMark).visibility == View.VISIBLE
    /**
     * Requires exactly one countdown row.
     */
    private fun RecyclerView.countdown() = texts().single { it.startsWith("App lock ends in") }
    private inline fun <reified T> sheet(): T = screens.filterIsInstance<T>().single()

    /** Opens the app lock sheet from the tab, ticks [app] and sets [minutes] in the duration dialog. */
    private fun fillInAppLock(list: RecyclerView, app: String, minutes: Int): ApplockFragmentImpl {
        list.tap("Enable app lock")
        val sheet = sheet<ApplockFragmentImpl>()
        val apps = sheet.binding!!.recyclerView
        apps.tap(app)
        apps.tap("30 minutes")
        awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val minutesPicker = dialog.window!!.decorView.allViews.filterIsInstance<NumberPicker>().last()
        minutesPicker.value = minutes
        // Setting value directly does not notify the listener, so it is called by hand. The old
        // value is 30, matching the row that was tapped.
        shadowOf(minutesPicker).onValueChangeListener.onValueChange(minutesPicker, 30, minutes)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        return sheet
    }

    @Test
    fun theChildScreenShowsNameColourAndTabsAndATappedTab() {
        val child = openChild()
        val binding = child.binding!!
        assertEquals("First Last", binding.titleView.text.toString())
        // The divider takes on the colour of the card that was tapped.
        assertEquals(cardColour, (binding.dividerView.background as ColorDrawable).color)
        assertEquals(listOf("Allowed apps", "Device rules", "Device"), (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
        // The tab's content arrives later, so this waits with real time passing.
        waitFor(10) { "Allowed app categories" in child.allowedApps().texts() }

        binding.tabLayout.getTabAt(2)!!.view.performClick()
        settle()
        assertEquals(2, binding.pager.currentItem)
        // The third tab must be both selected in the pager and resumed.
        assertTrue(child.tab(2) is DeviceRestrictionsBase && child.tab(2).isResumed)
    }

    @Test
    fun systemBackReturnsToTheDashboardWhoseCardOpensTheChildAgain() {
        openChild()
        // Back removes the child screen; opening it again proves the dashboard card still works.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(screens.none { it is ChildFragment })
        openChild()
    }

    @Test
    fun switchingACategorySavesIt() {
        val child = openChild()
        val list = child.allowedApps()
        awaitMain { "Games" in list.texts() }
        // A checked switch means the category is allowed. Turning it off must mark Games as
        // restricted in the stored recipe.
        assertTrue(list.switchOf("Games").isChecked)
        list.switchOf("Games").performClick()
        awaitMain { recipe().genres.single { it.name == "Games" }.isRestricted }

        // Leaves the child screen through the icon, so the card can be opened again and the saved
        // state read back.
        child.binding!!.iconView.performClick()
        settle()
        val again = openChild().allowedApps()
        awaitMain { "Games" in again.texts() }
        assertFalse(again.switchOf("Games").isChecked)
    }

    @Test
    fun theAppLockSheetRefusesNoAppsThenSetsALockThatCountsDownAndEndsByItself() {
        val list = openChild().allowedApps()
        list.tap("Enable app lock")
        val sheet = sheet<ApplockFragmentImpl>()
        val binding = sheet.binding!!
        awaitMain { binding.recyclerView.texts().containsAll(listOf("Calculator", "Weather", "Compass")) }
        assertTrue(rowWithText(binding.recyclerView, "Weather").findViewById<View>(R.id.appIcon).isShown)
        // With no app ticked, Done stays off.
        assertFalse(binding.doneButton.isEnabled)
        binding.allButton.performClick()
        // The all button ticks every app and changes its label to "Deselect all"; tapping it again
        // unticks them.
        waitFor(10) { listOf("Calculator", "Weather", "Compass").all { binding.recyclerView.isTicked(it) } && binding.allButton.text.toString() == "Deselect all" }
        binding.allButton.performClick()
        waitFor(10) { !binding.doneButton.isEnabled }
        binding.closeButton.performClick(); settle()

        fillInAppLock(list, "Weather", 1).binding!!.doneButton.performClick()
        awaitMain { list.texts().containsAll(listOf("Allowed apps", "Weather", "Disable app lock")) }
        assertTrue(screens.none { it is ApplockFragmentImpl })
        // Weather is saved under its identifier.
        assertEquals(listOf("com.apple.weather"), recipe().applockIdentifiers)
        val countdown = list.countdown()
        // A one-minute lock shows less than a minute left, so the countdown starts with 00:00:.
        assertTrue(countdown, countdown.startsWith("App lock ends in 00:00:"))
        // The text has to change within a few seconds, showing the countdown ticks.
        waitFor(5) { list.countdown() != countdown }

        // One minute plus a margin: the lock ends without any user action and the enable row comes
        // back.
        waitFor(75) { "Enable app lock" in list.texts() }
    }

    @Test
    fun changeAllowedAppsReopensTheSheetAndDisableEndsTheLock() {
        val list = openChild().allowedApps()
        fillInAppLock(list, "Compass", 30).binding!!.doneButton.performClick()
        settle()
        list.tap("Change allowed apps")
        val sheet = sheet<ApplockFragmentImpl>().binding!!
        awaitMain { "Compass" in sheet.recyclerView.texts() }
        // Reopening the sheet shows only Compass ticked, as it was saved.
        assertEquals(listOf(false, false, true), listOf("Calculator", "Weather", "Compass").map { sheet.recyclerView.isTicked(it) })
        sheet.closeButton.performClick(); settle()

        list.tap("Disable app lock")
        awaitMain { "Enable app lock" in list.texts() }
        // Disabling sets the clear time to now or earlier.
        assertTrue(recipe().applockClearEpochSeconds <= System.currentTimeMillis() / 1000)
    }

    @Test
    fun restrictingFunctionsSavesEachSwitchAndDoneCloses() {
        val list = openChild().allowedApps()
        list.tap("Restrict device functionality")
        val sheet = sheet<RestrictDeviceFragment>().binding!!
        awaitMain { sheet.recyclerView.texts().containsAll(listOf("Camera", "Safari")) }
        // The IDs of restricted items, in recipe order.
        fun restricted() = recipe().restrictions.filter { it.isRestricted }.map { it.id }
        sheet.recyclerView.switchOf("Camera").performClick()
        awaitMain { restricted() == listOf("camera") }
        sheet.recyclerView.switchOf("Safari").performClick()
        // Each switch is saved on its own as soon as it is clicked.
        awaitMain { restricted() == listOf("camera", "safari") }
        sheet.doneButton.performClick()
        awaitMain { screens.none { it is RestrictDeviceFragment } }

        list.tap("Restrict device functionality")
        val again = sheet<RestrictDeviceFragment>().binding!!.recyclerView
        awaitMain { "Camera" in again.texts() }
        // Reopened, the sheet shows Camera and Safari off and Mail, untouched, still on.
        assertFalse(again.switchOf("Camera").isChecked || again.switchOf("Safari").isChecked)
        assertTrue(again.switchOf("Mail").isChecked)
    }
}
