/*
 * Runs the parent app under Robolectric through a child's device rules tab and the wizard that
 * creates or edits a rule. Views are found by the texts they show, as a user would find them.
 * openRules must run first, since it sets activity, which top, rulesList and touch read. Views are
 * read from the window on top, which is the still-showing dialog if there is one, else the
 * activity. Only shown views are walked, so hidden screens and rows never match. Taps wait for the
 * text and an enabled target, then pause half a second; a failed wait reports a dump of the
 * screen.
 */
package app.use

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.testing.PHONE
import app.testing.awaitMain
import app.testing.currentDestination
import app.testing.startSignedIn
import com.fenralio.parent.R
import com.google.android.material.tabs.TabLayout
import android.content.DialogInterface
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.adapter.delegate.SwipeActionCallback
import com.fenralio.parent.ui.child.DurationPickerView
import java.time.Duration
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.app.TimePickerDialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.base.AppComponent
import app.base.ParentBaseApplication
import app.network.serializers.Optional.Present
import com.fenralio.parent.model.network.JamfLocationJson
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** Device rules and the device-rule wizard, tried as a user would in the app the start command runs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class DeviceRulesTest {
    /**
     * Set by openRules, so every helper that reads it needs openRules to have run first, which
     * startWizard does.
     */
    private lateinit var activity: FragmentActivity

    /** The window on top: the last dialog shown that still shows, else the activity's. */
    private fun top(): View = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /**
     * Lists the root and its shown descendants depth first, root first. A hidden view drops its
     * whole subtree, and a hidden root gives an empty list.
     */
    private fun shown(root: View = top()): List<View> =
        if (!root.isShown) emptyList() else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Texts of all shown TextViews on top, in tree order, with empty ones left out.
     */
    private fun texts() = shown().mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotEmpty) }

    /**
     * Builds one line per shown view: its class name, the resource entry name for ids above
     * 0x7f000000, and its text. It is used only in failure messages.
     */
    private fun describe() = shown().joinToString("\n") { v ->
        val id = if (v.id > 0x7f000000) v.resources.getResourceEntryName(v.id) else ""
        "${v.javaClass.simpleName} $id ${(v as? TextView)?.text ?: ""}"
    }

    private fun await(what: String, condition: () -> Boolean) =
        try { awaitMain(condition) } catch (e: IllegalStateException) { throw AssertionError("$what not reached; screen:\n${describe()}") }

    /** A user's pause between two taps (the screens drop a second tap within 300 ms). */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Taps the view showing [text] (or its nearest clickable parent). */
    private fun tap(text: String) {
        await(text) { text in texts() }
        // The first shown TextView in tree order with exactly this text wins, so a label that
        // appears twice on top hits the earlier one.
        var v: View? = shown().first { (it as? TextView)?.text?.toString() == text }
        // Climbs to the nearest clickable ancestor. If none is clickable, v ends up null and the
        // test fails at v!!.
        while (v != null && !v.isClickable) v = v.parent as? View
        await("$text enabled") { v!!.isEnabled }
        // Pausing first keeps the tap from being dropped as a second tap within 300 ms of the last
        // one.
        pause()
        v!!.performClick()
    }

    /** Flips the switch in the row showing [text]. */
    private fun toggle(text: String) {
        await(text) { text in texts() }
        // The label's direct parent is taken as its row, so the switch must sit in that same row.
        val row = shown().first { (it as? TextView)?.text?.toString() == text }.parent as View
        pause()
        // The first CompoundButton in the row is taken, so a row with two switches flips only the
        // first.
        shown(row).first { it is android.widget.CompoundButton }.performClick()
    }

    /** Signs in, opens the canned child's card and its device rules tab. */
    private fun openRules() {
        activity = startSignedIn()
        // Tapping the child's name on the dashboard opens the child screen.
        tap("First Last")
        await("tabs") { activity.findViewById<TabLayout>(R.id.childTabs)?.tabCount == 3 }
        // Tab 1 is the rules tab, and its list is ready once the Location rule shows.
        activity.findViewById<TabLayout>(R.id.childTabs).getTabAt(1)!!.view.performClick()
        await("rules") { "Location" in texts() }
    }

    /**
     * The rules list is the shown RecyclerView inside a swipe-refresh layout in the activity's own
     * window, found by the parent's class name. Dialogs are not searched.
     */
    private fun rulesList() = shown(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.parent.javaClass.simpleName.contains("SwipeRefresh") }

    /** The rows of the rules list, each as its texts. */
    private fun rows() = rulesList().let { list -> (0 until list.childCount).map { i -> shown(list.getChildAt(i)).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotEmpty) } } }

    /** Presses [which] on the alert showing now. */
    private fun press(which: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        // Covers both AppCompat and platform alert dialogs; which is a DialogInterface button
        // constant.
        val button = (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(which) ?: (dialog as android.app.AlertDialog).getButton(which)
        // A disabled button would ignore the click, so the button must be enabled before it is
        // pressed.
        await("enabled button") { button.isEnabled }
        pause()
        button.performClick()
    }

    @Test
    fun theTabListsTheRulesAndPullToRefreshReloads() {
        openRules()
        // The two action rows come first, then the three rules.
        assertEquals(listOf(listOf("Create device rules"), listOf("Stop active device rules"), listOf("Motion"), listOf("Region"), listOf("Location")), rows())
        pullToRefresh(rulesList().parent as SwipeRefreshLayout)
        // The reload keeps all five rows.
        assertEquals(5, rows().size)
    }

    /** Pulls [refresh] down as a user would, and waits for its spinner to stop. */
    private fun pullToRefresh(refresh: SwipeRefreshLayout) {
        // Instead of a drag, the spinner is switched on and the layout's private listener is
        // called by reflection. The listener's reload must then switch the spinner off.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        await("refreshed") { !refresh.isRefreshing }
    }

    @Test
    fun tappingARuleStartsItForThirtyMinutesAndStopRulesStopsIt() {
        openRules()
        // Tapping a rule outside edit mode asks to start it.
        tap("Region")
        await("start dialog") { "Start" in texts() }
        // The start dialog's duration picker opens at 30 minutes.
        assertEquals(Duration.ofMinutes(30), shown().filterIsInstance<DurationPickerView>().single().selectedDuration.value)
        press(DialogInterface.BUTTON_POSITIVE)
        // A started rule's row gains the Active label.
        await("active label") { listOf("Region", "Active") in rows() }
        tap("Stop active device rules")
        await("stop dialog") { "Stop device rules" in texts() }
        press(DialogInterface.BUTTON_POSITIVE)
        // Once stopped, the rule's row shows only its name again.
        await("stopped") { listOf("Region") in rows() }
    }

    /** A finger's tap at the middle of [view]'s place in the window, dispatched to the activity's window. */
    private fun touch(view: View) {
        // Unlike performClick, these events go through the activity's hit testing to whatever view
        // lies at the centre of [view]. Both events share one down time, and each is recycled once
        // dispatched.
        val at = IntArray(2).also(view::getLocationInWindow)
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            activity.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun editModeShowsDeleteIconsAndDeleteOrSwipeRemovesARule() {
        openRules()
        // The edit button turns on edit mode.
        activity.findViewById<View>(R.id.editDoneButton).performClick()
        // Edit mode shows one delete icon per rule, three in all.
        await("delete icons") { shown().count { it.id == R.id.deleteIconButton } == 3 }
        pause()
        // The first shown icon belongs to Motion, the first rule.
        touch(shown().first { it.id == R.id.deleteIconButton })
        await("Motion deleted") { rows().size == 4 && listOf("Motion") !in rows() }
        val list = rulesList()
        // With Motion gone, the rows are the two action rows, then Region and Location, so child 2
        // is Region. onSwiped is called on a new callback instead of dragging the row.
        SwipeActionCallback().onSwiped(list.getChildViewHolder(list.getChildAt(2)), ItemTouchHelper.START)
        await("swiped away") { rows().size == 3 }
    }

    /** Types [text] into the field on top. */
    private fun type(text: String) {
        await("name field") { shown().any { it is EditText } }
        // The first shown EditText in tree order gets the text through setText, so its text
        // watchers see the change as they would for typing.
        shown().filterIsInstance<EditText>().first().setText(text)
    }

    @Test
    fun aRightNowRuleIsCreatedThroughTheWizard() {
        openRules()
        tap("Create device rules")
        await("rule types") { "Choose a rule type" in texts() }
        tap("Right now")
        await("categories") { "Select app categories" in texts() }
        tap("Games")
        tap("Next")
        await("websites") { "Blocked websites" in texts() }
        tap("Next")
        await("overview") { shown().any { it.id == R.id.saveButton } }
        val save = shown().first { it.id == R.id.saveButton }
        // Save stays disabled until the rule has a name.
        assertFalse(save.isEnabled)
        type("School days")
        await("save enabled") { save.isEnabled }
        pause()
        save.performClick()
        await("new rule listed") { listOf("School days") in rows() }
    }

    @Test
    fun editingARuleOpensTheWizardOnItAndSavingUpdatesIt() {
        openRules()
        // In edit mode, tapping a rule opens the wizard on that rule instead of the start dialog.
        activity.findViewById<View>(R.id.editDoneButton).performClick()
        tap("Motion")
        await("motion step") { "Select motion" in texts() }
        // For a motion rule the steps run motion, day and time, categories, apps, websites, then
        // the overview.
        toggle("Running")
        tap("Next")
        await("date and time") { "Select day and time" in texts() }
        toggle("Saturday")
        tap("Next")
        await("categories") { "Select app categories" in texts() }
        tap("Next")
        await("custom apps") { "Select apps" in texts() }
        tap("Select all")
        tap("Weather")
        tap("Next")
        await("websites") { "Blocked websites" in texts() }
        tap("Next")
        await("overview") { shown().any { it.id == R.id.saveButton } }
        type("Moving")
        val save = shown().first { it.id == R.id.saveButton }
        pause()
        save.performClick()
        // Saving under a new name changes the rule's row to that name.
        await("renamed") { listOf("Moving") in rows() }
    }

    /** Opens the wizard from the tab and picks [type]. */
    private fun startWizard(type: String) {
        openRules()
        tap("Create device rules")
        await("rule types") { "Choose a rule type" in texts() }
        tap(type)
    }

    /** From the category step on: [category], websites, then the overview saved under [name]. */
    private fun finishWizard(category: String, name: String) {
        // Expects the wizard to be at its category step already.
        await("categories") { "Select app categories" in texts() }
        tap(category)
        tap("Next")
        await("websites") { "Blocked websites" in texts() }
        tap("Next")
        await("overview") { shown().any { it.id == R.id.saveButton } }
        type(name)
        pause()
        shown().first { it.id == R.id.saveButton }.performClick()
        // The new rule's row shows only its name.
        await("new rule listed") { listOf(name) in rows() }
    }

    /** Sets the time picker the tapped [time] opens to [hour]:[minute] and accepts it. */
    private fun pickTime(time: String, hour: Int, minute: Int) {
        tap(time)
        // Waits until the latest dialog is a showing TimePickerDialog. updateTime then takes the
        // hour in 24-hour form, and the positive button accepts it.
        await("time picker") { (ShadowDialog.getLatestDialog() as? TimePickerDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).updateTime(hour, minute)
        press(DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun aDayAndTimeRuleTakesChosenDaysAndTimesFromThePickers() {
        startWizard("Day and time")
        toggle("Monday")
        // The time shown as 7:00 AM is set to 8:30, and 5:00 PM is set to 18:00, which shows as
        // 6:00 PM.
        pickTime("7:00 AM", 8, 30)
        pickTime("5:00 PM", 18, 0)
        await("times shown") { "8:30 AM" in texts() && "6:00 PM" in texts() }
        tap("Next")
        finishWizard("Games", "Mondays")
    }

    @Test
    fun aMotionRuleIsCreatedForWalkingAlways() {
        startWizard("Motion")
        toggle("Walking")
        tap("Next")
        await("date and time") { "Select day and time" in texts() }
        toggle("Always")
        tap("Next")
        finishWizard("Music", "On foot")
    }

    @Test
    fun backStepsBackAndCloseLeavesTheWizard() {
        startWizard("Location")
        await("locations") { "Select location" in texts() }
        // The location list is reloaded by a pull before going back.
        pullToRefresh(shown().first { it.id == R.id.swipeRefreshLayout } as SwipeRefreshLayout)
        pause()
        // closeBackButton steps back one step, to the rule types.
        shown().first { it.id == R.id.closeBackButton }.performClick()
        await("back on rule types") { "Choose a rule type" in texts() }
        pause()
        // closeButton leaves the wizard.
        shown().first { it.id == R.id.closeButton }.performClick()
        await("wizard closed") { "Create device rules" in texts() }
        // Nothing was saved, so the tab still shows five rows.
        assertEquals(5, rows().size)
    }

    private val component get() = (RuntimeEnvironment.getApplication() as ParentBaseApplication).generatedComponent() as AppComponent

    @Test
    fun aLocationRuleIsCreatedForASavedLocation() {
        // The location is created before the wizard opens, so the location step lists it.
        runBlocking { component.cannedLocationApiProvider.get().createLocation("https://family.service.example/api/", "login_token", JamfLocationJson(name = Present("School"), description = Present("1 School Road"), longitude = Present(-0.1), latitude = Present(51.5), radius = Present(100))) }
        startWizard("Location")
        await("locations") { "Select location" in texts() }
        toggle("School")
        tap("Next")
        await("date and time") { "Select day and time" in texts() }
        toggle("Always")
        tap("Next")
        finishWizard("Games", "At school")
    }

    @Test
    fun theLocationRuleTypeIsNotOfferedWhenTheLocationsFlagIsOff() {
        // The locations flag is switched off in the app's own preferences before the activity
        // starts.
        component.sharedPreferencesProvider.get().edit().putBoolean(app.data.model.FeatureFlag.LocationsFlag.setting.key, false).commit()
        openRules()
        tap("Create device rules")
        // "Right now" shows that the rule type list has loaded, so the check below that Location
        // is missing is meaningful.
        await("rule types") { "Right now" in texts() }
        assertFalse("Location" in texts())
    }

    /**
     * Returns the first shown view with this id. It throws if no shown view has the id, and fails
     * the cast if the view is not an EditText.
     */
    private fun field(id: Int) = shown().first { it.id == id } as EditText

    @Test
    fun websitesAreAddedEditedAndClearedAfterConfirming() {
        startWizard("Right now")
        tap("Games")
        tap("Next")
        tap("Add a website")
        // The website dialog has two fields, title and URL.
        await("website dialog") { shown().count { it is EditText } == 2 }
        assertEquals("Title", field(R.id.titleEditText).hint.toString())
        field(R.id.titleEditText).setText("Videos")
        field(R.id.urlEditText).setText("videos.example")
        press(DialogInterface.BUTTON_POSITIVE)
        // The dialog counts as closed once no EditText is shown.
        await("website listed") { "Videos" in texts() && shown().none { it is EditText } }
        tap("Videos")
        await("edit dialog") { shown().count { it is EditText } == 2 }
        field(R.id.titleEditText).setText("Clips")
        // Only the title is changed on edit.
        press(DialogInterface.BUTTON_POSITIVE)
        await("website renamed") { "Clips" in texts() && shown().none { it is EditText } }
        tap("Add a website")
        await("website dialog") { shown().count { it is EditText } == 2 }
        field(R.id.titleEditText).setText("News")
        field(R.id.urlEditText).setText("news.example")
        press(DialogInterface.BUTTON_POSITIVE)
        await("second website listed") { "News" in texts() && shown().none { it is EditText } }
        val list = shown().filterIsInstance<RecyclerView>().single { it.id == R.id.weblockRecyclerView }
        val clips = shown(list).first { (it as? TextView)?.text == "Clips" }
        // The row holding Clips is found through its text, then swiped away by calling onSwiped
        // directly.
        SwipeActionCallback().onSwiped(list.findContainingViewHolder(clips)!!, ItemTouchHelper.START)
        await("swiped away") { "Clips" !in texts() && "News" in texts() }
        tap("Clear all")
        // Clear all asks first, and the list is emptied only once that is confirmed.
        press(DialogInterface.BUTTON_POSITIVE)
        await("websites cleared") { "News" !in texts() }
    }
}
