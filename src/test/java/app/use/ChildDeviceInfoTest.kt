/*
 * Drives the parent app under Robolectric through a child's device info tab, as a user would: each
 * test signs in, opens the child from the dashboard, picks the third tab, then reads or taps rows
 * of its list. openDeviceInfo must run first, and it hands back the activity and the list. The
 * helpers binding, button and ok then read rows and dialogs from that state. Every wait goes
 * through awaitMain, which polls the main looper until the screen reaches the expected state
 * instead of sleeping for a fixed time.
 */
package app.use

import android.app.Dialog
import android.content.DialogInterface
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponent
import app.base.ParentBaseApplication
import app.databinding.DeviceDetailsBinding
import app.databinding.ProgressOverlayBinding
import app.testing.PHONE
import app.testing.all
import app.testing.awaitMain
import app.testing.currentDestination
import app.testing.rowTexts
import app.testing.startSignedIn
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.applock.ChildFragmentImpl
import app.ui.applock.DeviceInfoFragment
import app.ui.applock.LocationHistoryFragmentImpl
import com.fenralio.parent.R
import com.fenralio.parent.model.network.JamfLocationJson
import com.fenralio.parent.ui.child.BarView
import com.fenralio.parent.model.network.LocationHistoryJson
import com.fenralio.parent.ui.common.map.SuspendingMapView
import com.google.android.gms.maps.GoogleMap
import app.network.serializers.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A child's device info tab, tried as a new user would in the app the start command runs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ChildDeviceInfoTest {
    /**
     * The nav host sits in the activity's fragment container, and its child fragment manager holds
     * the screen currently shown.
     */
    private fun FragmentActivity.navHost() = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    /** Signs in, taps the child's card on the dashboard, then the device info tab; answers the tab's list once it shows. */
    private fun openDeviceInfo(): Pair<FragmentActivity, RecyclerView> {
        val activity = startSignedIn()
        val cards = activity.findViewById<RecyclerView>(R.id.dashboardRecyclerView)
        // Row 1 is the first child card, since row 0 is the locations card, as the dashboard tests
        // check. A view holder exists only once the list is laid out, so the wait lasts until
        // then.
        awaitMain { cards.findViewHolderForAdapterPosition(1) != null }
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        awaitMain { activity.navHost().childFragmentManager.primaryNavigationFragment is ChildFragmentImpl }
        val child = activity.navHost().childFragmentManager.primaryNavigationFragment as ChildFragmentImpl
        val tabs = child.binding!!.tabLayout
        awaitMain { tabs.tabCount == 3 }
        tabs.getTabAt(2)!!.view.performClick()
        // The tab's fragment is looked up by the tag "f2". It must be resumed, not just added,
        // before its binding and list can be read.
        awaitMain { (child.childFragmentManager.findFragmentByTag("f2") as? DeviceInfoFragment)?.isResumed == true }
        val list = (child.childFragmentManager.findFragmentByTag("f2") as DeviceInfoFragment).binding!!.list
        // The tab counts as ready once its list shows seven rows. Later tests rely on row 1 being
        // the device details and row 6 the location history row.
        awaitMain { rowTexts(list).size == 7 }
        return activity to list
    }

    /**
     * Returns the view binding of the row at an adapter position. The row must be laid out, or the
     * null holder fails the cast.
     */
    private fun RecyclerView.binding(position: Int) = (findViewHolderForAdapterPosition(position) as BaseViewHolder<*, *>).binding
    /**
     * Finds the row whose only text is exactly [text]. With no such row, indexOf gives -1, and the
     * lookup at position -1 fails the test.
     */
    private fun RecyclerView.button(text: String) = rowTexts(this).indexOf(listOf(text)).let { binding(it) as ProgressOverlayBinding }

    @Test
    fun showsTheModelSerialStorageAndBatteryBars() {
        val (activity, list) = openDeviceInfo()
        val details = list.binding(1) as DeviceDetailsBinding
        assertEquals("iPhone 3.14, version 14.0", details.deviceDetailsTitle.text.toString())
        assertEquals("0123456789", details.deviceDetailsSubtitle.text.toString())
        assertEquals(listOf("77% used", "70% left"), listOf(details.deviceDetails.storageDetails, details.deviceDetails.batteryDetails).map { it.toString() })
        val positive = activity.getColor(R.color.device_bar_positive)
        // Both bars are filled with the positive colour for the values the canned device reports.
        assertEquals(listOf(positive, positive), listOf(details.deviceDetails.storageBarFillColor, details.deviceDetails.batteryBarFillColor))
    }

    @Test
    fun theBarsRedrawWhenNewValuesComeAfterTheyWereDrawn() {
        val (activity, list) = openDeviceInfo()
        val details = (list.binding(1) as DeviceDetailsBinding).deviceDetails
        // The bars must be measured and laid out first, so the setters below act on views that
        // have already been drawn.
        awaitMain { details.all().filterIsInstance<BarView>().any { it.width > 0 } }
        val bars = details.all().filterIsInstance<BarView>().toList()
        // The invalidated flags are cleared first, so the next check sees only invalidations
        // caused by the setters.
        bars.forEach { shadowOf(it).clearWasInvalidated() }
        details.storageBarFillPercentage = 0.5f
        details.batteryBarFillPercentage = 0.5f
        // Each bar must ask for a redraw on a new fill percentage, and again below on a new fill
        // colour.
        assertTrue(bars.all { shadowOf(it).wasInvalidated() })
        bars.forEach { shadowOf(it).clearWasInvalidated() }
        details.storageBarFillColor = activity.getColor(R.color.device_bar_negative)
        details.batteryBarFillColor = activity.getColor(R.color.device_bar_negative)
        assertTrue(bars.all { shadowOf(it).wasInvalidated() })
    }

    @Test
    fun refreshShowsProgressThenTheNewValues() {
        val (activity, list) = openDeviceInfo()
        val refresh = list.button("Update device information")
        // the canned device answers at once: the app's own "Delay network requests (1500ms)" option keeps the progress in sight
        activity.getSharedPreferences("global_shared_pref", Context.MODE_PRIVATE).edit().putBoolean("delay-network", true).commit()
        refresh.container.performClick()
        // While the request runs, the progress overlay shows and the button is disabled against a
        // second tap.
        awaitMain { refresh.progressContainer.visibility == View.VISIBLE && !refresh.container.isEnabled }
        // Advancing the main looper clock by the 1500 ms delay lets the delayed answer arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        awaitMain { refresh.progressContainer.visibility == View.GONE && refresh.container.isEnabled }
        assertEquals("iPhone 3.14, version 14.0", (list.binding(1) as DeviceDetailsBinding).deviceDetailsTitle.text.toString())
    }

    @Test
    fun clearPasscodeShowsTheSuccessMessageAndTheButtonGoes() {
        val (_, list) = openDeviceInfo()
        list.button("Clear passcode").container.performClick()
        // The result comes back as a dialog, and ok taps its positive button.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("The passcode was cleared.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        dialog.ok()
        // Closing the dialog and removing the button's row are awaited in one condition.
        awaitMain { !dialog.isShowing && rowTexts(list).none { it == listOf("Clear passcode") } }
    }

    @Test
    fun theLastLocationShowsOnTheMapAndHistoryListsThePreviousOnes() {
        val (activity, list) = openDeviceInfo()
        var map: GoogleMap? = null
        // getMapAsync is asked again on each poll until the callback has set map and the map holds
        // a marker. The map view exists only once its row is bound.
        awaitMain { list.findViewById<SuspendingMapView>(R.id.mapView)?.getMapAsync { map = it }; map?.markers?.isNotEmpty() == true }
        // The marker's content description carries the last location's address.
        assertEquals(listOf("1 Sample Street, Anytown"), map!!.markers.map { it.contentDescription })

        // the canned environment keeps no history of its own: one previous location is put in its store
        val canned = ((RuntimeEnvironment.getApplication() as ParentBaseApplication).generatedComponent() as AppComponent).cannedLocationApiProvider.get()
        canned.locationHistory = listOf(
            LocationHistoryJson("h1", JamfLocationJson(Optional.Present("1"), Optional.Present("School"), Optional.Present("1 School Road, Anytown"), Optional.Present(51.5), Optional.Present(-0.1), Optional.Present(100)), LocationHistoryJson.DateJson("2024-03-04 08:30:00.000000")),
        )
        (list.binding(6).root).performClick()
        awaitMain { currentDestination(activity) == R.id.locationHistory }
        awaitMain { activity.navHost().childFragmentManager.fragments.any { it is LocationHistoryFragmentImpl } }
        // single fails the test if more than one history fragment is present.
        val sheet = activity.navHost().childFragmentManager.fragments.filterIsInstance<LocationHistoryFragmentImpl>().single()
        awaitMain { rowTexts(sheet.binding!!.recyclerView).isNotEmpty() }
        // Each history row holds the entry's address and its time in short time and date form.
        assertEquals(listOf(listOf("1 School Road, Anytown", "8:30 AM, 3/4/24")), rowTexts(sheet.binding!!.recyclerView))
        sheet.binding!!.closeButton.performClick()
        // Closing the sheet returns to the child screen.
        awaitMain { currentDestination(activity) == R.id.child }
    }

    @Test
    fun theMapShowsTheLastLocationAgainAfterItsRowIsRecycledAndRebound() {
        val (_, list) = openDeviceInfo()
        var map: GoogleMap? = null
        awaitMain { list.findViewById<SuspendingMapView>(R.id.mapView)?.getMapAsync { map = it }; map?.markers?.isNotEmpty() == true }
        // a full change recycles every row (the map is cleared) and binds the same items again, as RecyclerView does with rows scrolled back in
        list.adapter!!.notifyDataSetChanged()
        // Running the main looper lets the list recycle and rebind its rows.
        shadowOf(Looper.getMainLooper()).idle()
        awaitMain { map!!.markers.isNotEmpty() }
        // The rebound row must put the same marker back on the map.
        assertEquals(listOf("1 Sample Street, Anytown"), map!!.markers.map { it.contentDescription })
    }

    /**
     * Taps the positive button whether the dialog is a platform or an AppCompat AlertDialog. Any
     * other dialog type fails the cast.
     */
    private fun Dialog.ok() = ((this as? android.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
        ?: (this as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
}
